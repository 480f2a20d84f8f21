package app.remote;

import app.contracts.LocationPicker;
import app.contracts.PermissionManager;

import ve.c_2;
import xg.a_2;

/**
 * Each get() asks both providers again and returns a new LocationProvider, so no instance is
 * shared between calls.
 */
public final class LocationProviderFactory implements c_2<LocationProvider> {
    private final a_2<LocationPicker> locationPickerProvider;
    private final a_2<PermissionManager> permissionManagerProvider;

    public LocationProviderFactory(a_2<LocationPicker> locationPickerProvider, a_2<PermissionManager> permissionManagerProvider) {
        this.locationPickerProvider = locationPickerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    public static LocationProviderFactory create(a_2<LocationPicker> locationPickerProvider, a_2<PermissionManager> permissionManagerProvider) {
        return new LocationProviderFactory(locationPickerProvider, permissionManagerProvider);
    }

    /**
     * Builds a provider directly from ready objects, without going through the providers.
     */
    public static LocationProvider newInstance(LocationPicker locationPicker, PermissionManager permissionManager) {
        return new LocationProvider(locationPicker, permissionManager);
    }

    @Override
    public LocationProvider get() {
        return newInstance(this.locationPickerProvider.get(), this.permissionManagerProvider.get());
    }
}
