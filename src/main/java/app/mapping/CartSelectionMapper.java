/*
 * Builds the read-only list for choosing between a local and a remote cart. It adds a heading and
 * rows for the local cart's items, then a heading and rows for the remote cart's own items, and
 * last the remote supplier carts' items with no heading of their own.
 */
package app.mapping;

import app.functions.BiMapper;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.DisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CartSelectionMapper implements BiMapper<GetShoppingCartResponse, GetShoppingCartResponse, List<DisplayItem>> {
    @Inject
    public CartSelectionMapper() {
    }


    /**
     * Every row is built disabled and without an image. The amount is formatted with a null
     * packaging unit, so only the count and quantity unit appear in it.
     */
    private DisplayItem buildBaseItem(GetShoppingCartResponse.BaseItem baseItem) {
        String amount = AmountPickerUtils.formatAmountWithPackaging(baseItem.getCount(), null, baseItem.getQuantityUnit());
        // The article number is put into the localized label through MessageFormat, as its {0}
        // argument.
        String sku = MessageFormat.format(Localizer.getString("productdetail_articlenumber"), baseItem.getProduct());

        return new DisplayItem().setType(DisplayItem.TYPE.GENERAL)
                .setTitle(baseItem.getName()).setSubtitle(baseItem.getDesignation())
                .setSubtitle2(sku).setDetail1(amount)
                .setImageUrl("")
                .setEnabled(false);
    }

    /**
     * An Item is passed where a BaseItem is expected, so it reuses the base row and then
     * overwrites detail1 with an amount that includes its pu, and adds its own image URL.
     */
    private DisplayItem buildItem(GetShoppingCartResponse.Item item) {
        String amount = AmountPickerUtils.formatAmountWithPackaging(item.getCount(), item.getPu(), item.getQuantityUnit());
        return buildBaseItem(item).setDetail1(amount).setImageUrl(item.getImageUrl());
    }

    private DisplayItem buildHeading(String name) {
        return new DisplayItem().setType(DisplayItem.TYPE.HEADING).setTitle(name);
    }

    @Override
    public List<DisplayItem> apply(GetShoppingCartResponse localCart, GetShoppingCartResponse remoteCart) {
        List<DisplayItem> items = new ArrayList<>();

        items.add(buildHeading(Localizer.getString("choosecart_local_cart")));
        // Both carts must have a non-null cart and item list, because the loops call
        // getCart().getItems() without checks.
        for (GetShoppingCartResponse.Item item : localCart.getCart().getItems()) {
            items.add(buildItem(item));
        }

        items.add(buildHeading(Localizer.getString("choosecart_remote_cart")));
        for (GetShoppingCartResponse.Item item : remoteCart.getCart().getItems()) {
            items.add(buildItem(item));
        }
        // Supplier items are BaseItems, so they are built with buildBaseItem and get no image and
        // no packaging unit in their amount. They come after the remote cart's own items.
        for (GetShoppingCartResponse.SupplierCart supplierCart : remoteCart.getSuppliers()) {
            for (GetShoppingCartResponse.BaseItem item : supplierCart.getItems()) {
                items.add(buildBaseItem(item));
            }
        }

        return items;
    }
}
