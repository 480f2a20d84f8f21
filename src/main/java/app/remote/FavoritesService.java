/*
 * Declares the favorites operations as RxJava Observables: listing favorites, and adding or
 * removing one by product id, each with its own response type.
 */
package app.remote;

import com.torlera.core.models.services.AddFavoriteResponse;
import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.services.RemoveFavoritesResponse;

import io.reactivex.rxjava3.core.Observable;

@SuppressWarnings("UnusedDeclaration")
public interface FavoritesService {

    Observable<GetFavoritesResponse> getFavorites();

    Observable<AddFavoriteResponse> addFavorite(String productId);

    Observable<RemoveFavoritesResponse> removeFavorite(String productId);
}
