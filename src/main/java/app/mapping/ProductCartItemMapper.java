/*
 * Builds a shopping cart item from product data, a pack unit, a quantity and a media code.
 * toCartItem finds the first article whose pack unit matches and passes it, possibly null, to
 * buildCartItem. buildCartItem copies the product fields, adds the article fields when an article
 * was found, and picks an image from the first asset of type "2".
 */
package app.mapping;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import javax.inject.Inject;

public class ProductCartItemMapper {
    @Inject
    public ProductCartItemMapper() {
    }


    /**
     * When article is null, the item has no article number, EAN or pack unit but is still returned
     * with the product fields.
     */
    private GetShoppingCartResponse.Item buildCartItem(final GetSingleProductDataResponse product, final GetSingleProductDataResponse.Article article, final int quantity, final String mediaCode) {
        final GetShoppingCartResponse.Item item = new GetShoppingCartResponse.Item();
        item.setProduct(product.getNumber());
        item.setCount(quantity);
        item.setName(product.getName());
        item.setDesignation(product.getDesignation());
        if (article != null) {
            item.setArticle(article.getNumber());
            item.setEan(article.getEan());
            item.setPu(article.getPu());
        }
        // Only the first asset of type "2" is looked at for the image
        for (final GetSingleProductDataResponse.Asset asset : product.getAssets()) {
            if (asset.getType().equals("2")) {
                // If the first type "2" asset has no data, the break still ends the loop, so later
                // type "2" assets are never used for the image.
                if (asset.getData().size() > 0) {
                    item.setImageUrl(asset.getData().get(0).getUrl());
                }
                break;
            }
        }
        item.setMediaCode(mediaCode);
        // The price is always -1.0 here; nothing is read from the product or the article.
        item.setPrice(-1.0);
        return item;
    }

    private GetSingleProductDataResponse.Article findArticle(final GetSingleProductDataResponse product, final int pu) {
        for (final GetSingleProductDataResponse.Article article : product.getArticles()) {
            // The first match wins, so when articles share a pack unit, the earliest one is used;
            // no match returns null.
            if (article.getPu() == pu) {
                return article;
            }
        }
        return null;
    }

    public GetShoppingCartResponse.Item toCartItem(final GetSingleProductDataResponse product, final int pu, final int quantity, final String mediaCode) {
        final GetSingleProductDataResponse.Article article = this.findArticle(product, pu);
        return this.buildCartItem(product, article, quantity, mediaCode);
    }
}
