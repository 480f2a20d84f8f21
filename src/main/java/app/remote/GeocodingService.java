/*
 * Turns a free-text address into coordinates. It asks the LocationProvider first and calls the
 * geocoding API only when that answer is the 0.0/0.0 location. geocodeAddress builds the request
 * URL at call time from AppConfig and attaches GeocodeStatusChecker, and toLocation reduces the
 * API response to a single Location. The Observable returned by geocodeToLocation emits one
 * Location and completes, or signals the API call's error.
 */
package app.remote;

import app.contracts.LocationProvider;
import app.errors.UnknownErrorException;
import app.shop.AppConfig;

import com.torlera.core.models.presenters.Location;
import com.torlera.core.models.services.GoogleMapsApiGeocodeResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.List;
import javax.inject.Inject;

public class GeocodingService implements GeocodingApi {

    // region Constants

    // The host and key go in when a request is made: the class can load before the application sets them.
    static final String GEOCODE_URL = "https://{1}/maps/api/geocode/json?key={2}&address={0}";

    // endregion

    // region Private members

    private final LocationProvider cache;
    private final ApiClient requestManager;

    // endregion

    @Inject
    public GeocodingService(LocationProvider cache, ApiClient requestManager) {
        this.cache = cache;
        this.requestManager = requestManager;
    }

    @Override
    public Observable<Location> geocodeToLocation(String address) {
        // Observable.create bridges the provider's callback into an Observable. The cached path
        // checks disposal before emitting, while the fallback path forwards the API result or
        // passes its error through tryOnError.
        return Observable.create(emitter -> cache.requestLocation(address, location -> {
            // 0.0/0.0 means no known coordinates, so the geocoding API is asked instead
            if (!location.equals(new Location("0.0", "0.0"))) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(location);
                    emitter.onComplete();
                }
            } else {
                geocodeAddress(address)
                        .map(GeocodingService::toLocation)
                        .subscribe(loc -> {
                            emitter.onNext(loc);
                            emitter.onComplete();
                        }, emitter::tryOnError);
            }
        }));
    }

    /**
     * Only an unambiguous answer is accepted: zero results or several results give the 0.0/0.0
     * location, so an address matching two places yields no coordinates. Latitude and longitude
     * become Strings through String.valueOf.
     */
    private static Location toLocation(GoogleMapsApiGeocodeResponse response) throws Throwable {
        List<GoogleMapsApiGeocodeResponse.Result> results = response.getResults();
        if (results.size() != 1) {
            return new Location("0.0", "0.0");
        } else {
            GoogleMapsApiGeocodeResponse.Geometry geometry = results.get(0).getGeometry();
            return new Location(String.valueOf(geometry.getLocation().getLat()), String.valueOf(geometry.getLocation().getLng()));
        }
    }

    @Override
    public Observable<GoogleMapsApiGeocodeResponse> geocodeAddress(String address) {

        String url = null;
        try {
            // MessageFormat fills {0} with the encoded address, {1} with the maps host and {2}
            // with the key. For example, "Main St 1" becomes "Main+St+1" because URLEncoder
            // encodes spaces as plus signs.
            url = MessageFormat.format(GEOCODE_URL, URLEncoder.encode(address, "utf8"),
                    AppConfig.getMapsHost(), AppConfig.getMapsApiKey());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The request is cacheable, and GeocodeStatusChecker runs on each response, so toLocation
        // only ever receives responses whose status is OK.
        return requestManager.request(new Request<>(GoogleMapsApiGeocodeResponse.class)
                .setCacheable(true)
                .setUrl(url)
                .setErrorChecker(new GeocodeStatusChecker()));
    }

    static class GeocodeStatusChecker implements Function<GoogleMapsApiGeocodeResponse, GoogleMapsApiGeocodeResponse> {

        @Override
        public GoogleMapsApiGeocodeResponse apply(GoogleMapsApiGeocodeResponse googleMapsApiGeocodeResponse) {
            // Any status other than "OK", including a null status, becomes a UnknownErrorException.
            if (!"OK".equals(googleMapsApiGeocodeResponse.getStatus())) {
                throw new UnknownErrorException();
            }

            return googleMapsApiGeocodeResponse;
        }
    }
}
