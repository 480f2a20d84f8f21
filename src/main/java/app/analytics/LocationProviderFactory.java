/*
 * Supplies LocationProvider instances for dependency injection. Each get fetches a Context from
 * the provider and builds a new LocationProvider.
 */
package app.analytics;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {

    private final Provider<Context> contextProvider;

    public LocationProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationProvider get() {
        return newInstance(contextProvider.get());
    }

    public static LocationProviderFactory create(Provider<Context> contextProvider) {
        return new LocationProviderFactory(contextProvider);
    }

    /**
     * Builds the provider directly from a Context the caller already holds.
     */
    public static LocationProvider newInstance(Context context) {
        return new LocationProvider(context);
    }
}
