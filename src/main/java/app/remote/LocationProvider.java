/*
 * Turns a one-shot location pick into an Observable. It checks the coarse-location permission and
 * then installs a listener on the picker. The listener emits the chosen location and completes, or
 * fails if the user cancels.
 */
package app.remote;

import com.torlera.core.models.presenters.Location;

import app.contracts.LocationPicker;
import app.contracts.PermissionManager;
import app.errors.LocationPickCancelledException;
import app.errors.NoLocationPermissionException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class LocationProvider implements LocationApi {
    private final LocationPicker locationManager;
    private final PermissionManager permissionChecker;

    @Inject
    public LocationProvider(LocationPicker locationPicker, PermissionManager permissionManager) {
        this.locationManager = locationPicker;
        this.permissionChecker = permissionManager;
    }

    @Override
    public Observable<Location> getLocation() {
        // The permission check and listener setup run on the IO scheduler at subscription time,
        // not when getLocation is called.
        return Observable.<Location>create(emitter -> requestLocation(emitter)).subscribeOn(Schedulers.io());
    }

    /**
     * Takes the emitter from Observable.create; each terminal event is skipped once the subscriber
     * has disposed.
     */
    private void requestLocation(final ObservableEmitter observableEmitter) throws Throwable {
        // Without permission the picker is never asked, and the stream fails with NoLocationPermissionException.
        if (this.permissionChecker.hasPermission(PermissionManager.Permission.ACCESS_COARSE_LOCATION)) {
            // Nothing is emitted until the picker calls back, so the stream stays open until a
            // location is selected or the pick is cancelled.
            this.locationManager.setListener(new LocationPicker.LocationPickerListener() {
                @Override
                public void onLocationSelected(Location location) {
                    if (!observableEmitter.isDisposed()) {
                        // At most one location is emitted, because completion follows immediately.
                        observableEmitter.onNext(location);
                        observableEmitter.onComplete();
                    }
                }

                @Override
                public void onCancel() {
                    // A cancelled pick fails with LocationPickCancelledException rather than completing without
                    // a location.
                    if (!observableEmitter.isDisposed()) {
                        observableEmitter.onError(new LocationPickCancelledException());
                        observableEmitter.onComplete();
                    }
                }
            });
        } else if (!observableEmitter.isDisposed()) {
            observableEmitter.onError(new NoLocationPermissionException());
            observableEmitter.onComplete();
        }
    }
}
