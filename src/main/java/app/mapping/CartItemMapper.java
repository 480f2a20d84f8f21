/*
 * Converts a cart display row back into a shopping-cart service item, copying its product number,
 * count, names, position text, cost-center fields, packaging size and image URL.
 */
package app.mapping;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.CartDisplayItem;

import app.functions.Mapper;
import javax.inject.Inject;

public class CartItemMapper implements Mapper<CartDisplayItem.CartItem, GetShoppingCartResponse.Item> {
    @Inject
    public CartItemMapper() {
    }

    @Override
    public GetShoppingCartResponse.Item apply(CartDisplayItem.CartItem item) {
        GetShoppingCartResponse.Item cartItem = new GetShoppingCartResponse.Item();
        cartItem.setProduct(item.getProductNo());
        cartItem.setCount(item.getAmountInt());
        cartItem.setName(item.getName());
        cartItem.setDesignation(item.getDesignation());
        cartItem.setText1(item.getPositionText());
        cartItem.setCostUnit(item.getCostCenter());
        cartItem.setCostUnitType(item.getCostCenterType());
        // The row's identifier goes into the EAN field and its second identifier into the article
        // field.
        cartItem.setEan(item.getIdentifier());
        cartItem.setArticle(item.getIdentifier2());
        cartItem.setPu(item.getPackagingSize());
        cartItem.setImageUrl(item.getImageUrl());
        // Media code and price are fixed values here, not copied from the row.
        cartItem.setMediaCode("");
        cartItem.setPrice(-1.0);
        return cartItem;
    }
}
