package app.contracts;

import com.torlera.core.models.presenters.Location;

/**
 * Requests a location for a principal and hands the result to a callback.
 */
public interface LocationProvider {

    interface LocationListener {
        void onLocation(Location location);
    }

    void requestLocation(String principal, LocationListener listener);
}
