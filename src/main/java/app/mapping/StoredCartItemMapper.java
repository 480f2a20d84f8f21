/*
 * Turns one stored Cart row into a shopping-cart response item, copying its values field for
 * field, except the numeric cost center type, which becomes one of three type names. No lookup or
 * calculation happens beyond that choice.
 */
package app.mapping;

import com.torlera.core.models.database.Cart;
import com.torlera.core.models.services.GetShoppingCartResponse;

import app.functions.Mapper;
import javax.inject.Inject;

public class StoredCartItemMapper implements Mapper<Cart, GetShoppingCartResponse.Item> {
    @Inject
    public StoredCartItemMapper() {
    }


    @Override
    public GetShoppingCartResponse.Item apply(final Cart cart) {
        GetShoppingCartResponse.Item item = new GetShoppingCartResponse.Item();
        // The stored amount becomes the item count.
        item.setCount(cart.getAmount());
        item.setEan(cart.getEan());

        item.setCostUnit(cart.getCostCenter());
        // Cost center type 1 maps to COSTCENTER and 2 to PROJECTNUMBER. Any other value, 0
        // included, falls to CONTRACTNUMBER.
        if (cart.getCostCenterType() == 1) {
            item.setCostUnitType("COSTCENTER");
        } else if (cart.getCostCenterType() == 2) {
            item.setCostUnitType("PROJECTNUMBER");
        } else {
            item.setCostUnitType("CONTRACTNUMBER");
        }

        item.setMediaCode(cart.getMediaCode());
        item.setArticle(cart.getArticleNumber());
        item.setCondition(cart.getPriceCondition());
        item.setProduct(cart.getProductNumber());
        // CheckoutPresenter multiplies count by pu to get same-day stock, so this must stay the
        // packaging size that matches the amount above, e.g. amount 3 and size 10 give stock 30.
        item.setPu(cart.getPackagingSize());
        item.setName(cart.getName());
        item.setDesignation(cart.getDesignation());
        item.setImageUrl(cart.getImageUrl());
        item.setPrice(cart.getPrice());
        item.setCurrency(cart.getPriceCurrency());
        // The stored cart row's id becomes the item UUID.
        item.setItemUUID(cart.getId());
        // The position text goes to text1, the only free-text slot the item gets here.
        item.setText1(cart.getPositionText());
        return item;
    }
}
