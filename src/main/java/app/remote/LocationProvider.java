package app.remote;

import com.torlera.core.models.presenters.Location;

import app.contracts.LocationPicker;
import app.contracts.PermissionManager;
import app.errors.InvoiceException;
import app.errors.JobException;

import eg.c_2;
import eg.d_2;

/**
 * Resolves a location through the LocationPicker, and only when coarse-location permission is
 * granted.
 */
public class LocationProvider implements LocationApi {
    private final LocationPicker locationManager;
    private final PermissionManager permissionChecker;

    public LocationProvider(LocationPicker locationPicker, PermissionManager permissionManager) {
        this.locationManager = locationPicker;
        this.permissionChecker = permissionManager;
    }

    @Override
    public c_2<Location> getLocation() {
        // requestLocation runs anew for each subscriber and installs a fresh listener on the
        // shared picker.
        return c_2.<Location>q(emitter -> requestLocation(emitter)).f0(ug.a_2.b());
    }

    private void requestLocation(final d_2 observableEmitter) throws Throwable {
        // Without permission the picker is never asked, and the stream fails with JobException.
        if (this.permissionChecker.hasPermission(PermissionManager.Permission.ACCESS_COARSE_LOCATION)) {
            this.locationManager.setListener(new LocationPicker.LocationPickerListener() {
                @Override
                public void onLocationSelected(Location location) {
                    if (!observableEmitter.c()) {
                        observableEmitter.b(location);
                        observableEmitter.onComplete();
                    }
                }

                @Override
                public void onCancel() {
                    // A cancelled pick fails with InvoiceException rather than completing without
                    // a location.
                    if (!observableEmitter.c()) {
                        observableEmitter.onError(new InvoiceException());
                        observableEmitter.onComplete();
                    }
                }
            });
        } else if (!observableEmitter.c()) {
            observableEmitter.onError(new JobException());
            observableEmitter.onComplete();
        }
    }
}
