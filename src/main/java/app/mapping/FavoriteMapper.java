/*
 * Converts each favorite in the response, in order, into a display item. The product number is
 * shown through the localized "favorites_product_number" pattern, while name, image and
 * designation are copied as they are.
 */
package app.mapping;

import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.views.FavoriteDisplayItem;

import app.functions.Mapper;
import app.shop.Localizer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class FavoriteMapper implements Mapper<GetFavoritesResponse, List<FavoriteDisplayItem>> {
	@Inject
	public FavoriteMapper() {
	}


	@Override
	public List<FavoriteDisplayItem> apply(GetFavoritesResponse getFavoritesResponse) {
		List<FavoriteDisplayItem> result = new ArrayList<>();
		for (GetFavoritesResponse.Favorite listItem: getFavoritesResponse.getFavorites()) {
			FavoriteDisplayItem displayItem = new FavoriteDisplayItem();
			displayItem.setProductNumber(MessageFormat.format(Localizer.getString("favorites_product_number"), listItem.getNumber()));
			displayItem.setName(listItem.getName());
			displayItem.setImageUrl(listItem.getImageUrl());
			displayItem.setDesignation(listItem.getDesignation());
			// The number is also stored unformatted as the first identifier, next to the list item
			// ID, unlike the formatted label above.
			displayItem.setIdentifier(listItem.getNumber());
			displayItem.setIdentifier2(listItem.getListItemID());
			result.add(displayItem);
		}
		return result;
	}

}
