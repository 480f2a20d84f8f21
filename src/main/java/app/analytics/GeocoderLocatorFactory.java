package app.analytics;

import android.content.Context;

public final class GeocoderLocatorFactory implements ve.c_2<GeocoderLocator> {
    private final xg.a_2<Context> contextProvider;

    public GeocoderLocatorFactory(xg.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GeocoderLocatorFactory create(xg.a_2<Context> contextProvider) {
        return new GeocoderLocatorFactory(contextProvider);
    }

    public static GeocoderLocator createLocator(Context context) {
        return new GeocoderLocator(context);
    }

    /**
     * Asks the provider for a context on every call and returns a new locator each time.
     */
    @Override
    public GeocoderLocator get() {
        return createLocator(contextProvider.get());
    }
}
