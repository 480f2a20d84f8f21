package app.shop;

import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;

/**
 * Finds a cart item among the favorites by its product number.
 */
public class FavoriteLookup {

    /**
     * The favorite list item id of the item's product, or null when it is no favorite or there are
     * no favorites.
     */
    public static String findFavoriteListItemId(GetShoppingCartResponse.BaseItem item, GetFavoritesResponse favorites) {
        if (favorites == null || favorites.getFavorites() == null) {
            return null;
        }
        for (GetFavoritesResponse.Favorite favorite : favorites.getFavorites()) {
            if (favorite.getNumber() != null && favorite.getNumber().equals(item.getProduct())) {
                return favorite.getListItemID();
            }
        }
        return null;
    }
}
