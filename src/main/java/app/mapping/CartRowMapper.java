/*
 * Copies one shopping cart item from the service response into a Cart entity field by field. It
 * formats the VAT text with the item's currency and derives a numeric cost center type from the
 * cost unit type string.
 */
package app.mapping;

import com.torlera.core.models.database.Cart;
import com.torlera.core.models.services.GetShoppingCartResponse;

import app.shop.PriceFormatter;
import app.functions.Mapper;
import javax.inject.Inject;

public class CartRowMapper implements Mapper<GetShoppingCartResponse.Item, Cart> {

	@Inject
	public CartRowMapper() {
	}

	@Override
	public Cart apply(GetShoppingCartResponse.Item i) {
		Cart cart = new Cart();
		cart.setId(i.getItemUUID());
		cart.setProductNumber(i.getProduct());
		cart.setAmount(i.getCount());
		cart.setName(i.getName());
		cart.setDesignation(i.getDesignation());
		cart.setPackagingSize(i.getPu());
		cart.setArticleNumber(i.getArticle());
		cart.setEan(i.getEan());
		cart.setPositionText(i.getText1());
		cart.setImageUrl(i.getImageUrl());
		cart.setMediaCode(i.getMediaCode());
		cart.setPrice(i.getPrice());
		cart.setPriceCondition(i.getCondition());
		cart.setPriceCurrency(i.getCurrency());
		cart.setTaxInfo(PriceFormatter.formatVat(i.getVat(), i.getCurrency()));
		cart.setCostCenter(i.getCostUnit());
		// The type is set only when a cost unit exists: "COSTCENTER" gives 1, "PROJECTNUMBER"
		// gives 2, and any other string gives 3; a null type string here throws
		// NullPointerException.
		if (i.getCostUnit() != null) {

			if (i.getCostUnitType().equals("COSTCENTER")) {
				cart.setCostCenterType(1);
			} else if (i.getCostUnitType().equals("PROJECTNUMBER")) {
				cart.setCostCenterType(2);
			}
			else
			{
				cart.setCostCenterType(3);
			}
		}
		return cart;

	}


}
