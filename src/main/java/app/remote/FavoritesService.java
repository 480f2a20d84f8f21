package app.remote;

import com.torlera.core.models.services.AddFavoriteResponse;
import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.services.RemoveFavoritesResponse;

import eg.c_2;

@SuppressWarnings("UnusedDeclaration")
public interface FavoritesService {

    c_2<GetFavoritesResponse> getFavorites();

    c_2<AddFavoriteResponse> addFavorite(String productId);

    c_2<RemoveFavoritesResponse> removeFavorite(String productId);
}
