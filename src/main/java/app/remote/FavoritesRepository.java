/*
 * Sends the user's favorites requests through the injected ApiClient: reading the list, adding one
 * product and removing one product. All three requests require authentication and post a request
 * body to a REST path that still carries its braced placeholders, which this class leaves
 * unfilled. Only the read is cacheable. Both writes clear the getFavorites cache entry first, so a
 * later read fetches the changed list instead of a cached copy.
 */
package app.remote;

import com.torlera.core.models.services.AddFavoriteRequest;
import com.torlera.core.models.services.AddFavoriteResponse;
import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.services.IntershopServiceRequest;
import com.torlera.core.models.services.RemoveFavoritesRequest;
import com.torlera.core.models.services.RemoveFavoritesResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import javax.inject.Inject;

public class FavoritesRepository implements FavoritesService {

    private final ApiClient api;

    @Inject
    public FavoritesRepository(ApiClient api) {
        this.api = api;
    }

    @Override
    public Observable<RemoveFavoritesResponse> removeFavorite(String productId) {
        // This runs when removeFavorite is called, not on subscription, so the cache is cleared
        // even if the returned Observable is never subscribed.
        api.invalidateCache("getFavorites");

        // The remove request takes a list of item IDs, so a single product becomes a one-element
        // list.
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(productId);

        RemoveFavoritesRequest removeFavoritesRequest = new RemoveFavoritesRequest();
        removeFavoritesRequest.setListItemIDs(productIds);

        return api.request(new Request<>(RemoveFavoritesResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/removeFavorites/{locale}/1.0;sid=")
                .setRequestBody(removeFavoritesRequest)
                .setAuthenticationRequired(true));
    }

    @Override
    public Observable<GetFavoritesResponse> getFavorites() {
        return api.request(new Request<>(GetFavoritesResponse.class)
                .setCacheable(true)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getFavorites/{locale}/1.0;sid=")
                .setRequestBody(new IntershopServiceRequest())
                .setAuthenticationRequired(true)
        );
    }

    @Override
    public Observable<AddFavoriteResponse> addFavorite(String productId) {
        // The cache is cleared at call time here too, as in removeFavorite.
        api.invalidateCache("getFavorites");

        AddFavoriteRequest addFavoriteRequest = new AddFavoriteRequest();
        addFavoriteRequest.setProduct(productId);

        return api.request(new Request<>(AddFavoriteResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/addFavorite/{locale}/1.0;sid=")
                .setRequestBody(addFavoriteRequest)
                .setAuthenticationRequired(true));
    }
}
