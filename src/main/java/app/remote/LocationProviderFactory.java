/*
 * Dagger factory that builds LocationProvider instances from providers of a location picker and a
 * permission manager.
 */
package app.remote;

import app.contracts.LocationPicker;
import app.contracts.PermissionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {
    private final Provider<LocationPicker> locationPickerProvider;
    private final Provider<PermissionManager> permissionManagerProvider;

    public LocationProviderFactory(Provider<LocationPicker> locationPickerProvider, Provider<PermissionManager> permissionManagerProvider) {
        this.locationPickerProvider = locationPickerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    /**
     * Only wraps the two providers; nothing is resolved until get is called.
     */
    public static LocationProviderFactory create(Provider<LocationPicker> locationPickerProvider, Provider<PermissionManager> permissionManagerProvider) {
        return new LocationProviderFactory(locationPickerProvider, permissionManagerProvider);
    }

    /**
     * Direct construction, usable without providers, for example in tests or generated components.
     */
    public static LocationProvider newInstance(LocationPicker locationPicker, PermissionManager permissionManager) {
        return new LocationProvider(locationPicker, permissionManager);
    }

    @Override
    public LocationProvider get() {
        // Pulls fresh dependencies from both providers and builds a new LocationProvider on every
        // call, so no instance is cached here.
        return newInstance(this.locationPickerProvider.get(), this.permissionManagerProvider.get());
    }
}
