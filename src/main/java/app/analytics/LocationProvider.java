/*
 * Delivers one device location to a LocationPickerListener, converted to the app's presenter
 * Location with latitude and longitude as strings. setListener starts with the fused client's last
 * location. A null result triggers one fresh high-accuracy request whose callback unregisters
 * itself, and a failed lookup goes to onLocationError.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import app.contracts.LocationPicker;
import javax.inject.Inject;

/**
 * No permission check is made in this class and the lint warning for it is suppressed, so location
 * permission has to be granted before setListener runs.
 */
@SuppressLint("MissingPermission")
public class LocationProvider implements LocationPicker {

    private final FusedLocationProviderClient locationClient;
    private final Context context;

    @Inject
    public LocationProvider(Context context) {
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        this.context = context;
    }

    @Override
    public void setListener(LocationPickerListener listener) {
        // Tries the last known location first. A failure of that lookup falls back to the
        // platform's last known fix, and only without one is it reported as onCancel.
        locationClient.getLastLocation().addOnSuccessListener(location -> deliverLocation(listener, location)).addOnFailureListener(e -> onLocationError(listener, e));
    }

    private void deliverLocation(LocationPickerListener listener, Location location) {
        if (location == null) {
            // Fallback if there is no last known location.
            requestSingleUpdate(new LocationCallback() {

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Unregistering before delivery keeps this callback from firing again.
                    locationClient.removeLocationUpdates(this);
                    // If the result carries no location, toPresenterLocation turns the null into
                    // 0.0, 0.0.
                    listener.onLocationSelected(toPresenterLocation(locationResult.getLastLocation()));
                }
            });
        } else {
            listener.onLocationSelected(toPresenterLocation(location));
        }
    }

    /**
     * The fused client fails where Google Play services is missing; the device's position is then
     * read from the platform's LocationManager, the freshest last known fix of its providers.
     */
    private void onLocationError(LocationPickerListener listener, Exception e) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers. The fix with the largest getTime wins,
        // so times 5000 and 3000 keep the one at 5000.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            listener.onCancel();
        } else {
            listener.onLocationSelected(toPresenterLocation(best));
        }
    }

    private com.torlera.core.models.presenters.Location toPresenterLocation(Location location) {
        if (location == null) {
            // A missing location becomes the coordinates "0.0", "0.0", so the listener always
            // receives a non-null object from here.
            return new com.torlera.core.models.presenters.Location("0.0", "0.0");
        }

        return new com.torlera.core.models.presenters.Location(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    private void requestSingleUpdate(LocationCallback callback) {
        // Asks for one high-accuracy fix with a 10000 ms interval and a 1000 ms fastest interval;
        // setNumUpdates(1) ends the request after the first result. Callbacks run on the main
        // looper.
        LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000).setFastestInterval(1000).setNumUpdates(1);
        locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper());
    }
}
