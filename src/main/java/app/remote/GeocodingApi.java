/*
 * Turns a free-text address into either the raw geocoding response or a Location, each as an
 * Observable.
 */
package app.remote;

import com.torlera.core.models.presenters.Location;
import com.torlera.core.models.services.GoogleMapsApiGeocodeResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * Both methods take the same free-text address.
 */
public interface GeocodingApi {
    Observable<GoogleMapsApiGeocodeResponse> geocodeAddress(String address);

    Observable<Location> geocodeToLocation(String address);
}
