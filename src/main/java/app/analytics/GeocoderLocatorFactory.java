/*
 * Dagger factory that creates a new GeocoderLocator on every get(), passing the Context its
 * provider returns at that moment. The static create builds the factory, and createLocator builds
 * a locator without going through a provider.
 */
package app.analytics;

import android.content.Context;

public final class GeocoderLocatorFactory implements dagger.internal.Factory<GeocoderLocator> {
    private final javax.inject.Provider<Context> contextProvider;

    public GeocoderLocatorFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GeocoderLocatorFactory create(javax.inject.Provider<Context> contextProvider) {
        return new GeocoderLocatorFactory(contextProvider);
    }

    public static GeocoderLocator createLocator(Context context) {
        return new GeocoderLocator(context);
    }

    @Override
    public GeocoderLocator get() {
        return createLocator(contextProvider.get());
    }
}
