package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import app.contracts.LocationPicker;
import javax.inject.Inject;

/**
 * Lint's permission check is suppressed. Location permission must already be granted before
 * setListener is called.
 */
@SuppressLint("MissingPermission")
public class LocationProvider implements LocationPicker {

    private final FusedLocationProviderClient locationClient;

    @Inject
    public LocationProvider(Context context) {
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void setListener(LocationPickerListener listener) {
        // Tries the last known location first. A failure of that lookup is reported only as
        // onCancel.
        locationClient.getLastLocation().addOnSuccessListener(location -> deliverLocation(listener, location)).addOnFailureListener(e -> onLocationError(listener, e));
    }

    private void deliverLocation(LocationPickerListener listener, Location location) {
        if (location == null) {
            // Fallback if there is no last known location.
            requestSingleUpdate(new LocationCallback() {

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    // Removing this callback right away means the listener is called once per
                    // request.
                    locationClient.removeLocationUpdates(this);
                    listener.onLocationSelected(toPresenterLocation(locationResult.getLastLocation()));
                }
            });
        } else {
            listener.onLocationSelected(toPresenterLocation(location));
        }
    }

    private static void onLocationError(LocationPickerListener listener, Exception e) {
        listener.onCancel();
    }

    private com.torlera.core.models.presenters.Location toPresenterLocation(Location location) {
        if (location == null) {
            // A missing fix is reported as "0.0", "0.0" rather than null, which cannot be told
            // apart from a real fix at that point.
            return new com.torlera.core.models.presenters.Location("0.0", "0.0");
        }

        return new com.torlera.core.models.presenters.Location(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    private void requestSingleUpdate(LocationCallback callback) {
        // Asks for one high-accuracy update: 10 s preferred interval, 1 s fastest. It is delivered
        // on the main thread.
        LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000).setFastestInterval(1000).setNumUpdates(1);
        locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper());
    }
}
