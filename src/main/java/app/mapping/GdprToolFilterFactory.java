package app.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.remote.ConfigProvider;

/**
 * Each get() builds a new GdprToolFilter2 using the ConfigProvider returned by the provider at
 * that moment.
 */
public final class GdprToolFilterFactory implements Factory<GdprToolFilter2> {
    private final Provider<ConfigProvider> provider;

    public GdprToolFilterFactory(Provider<ConfigProvider> provider) {
        this.provider = provider;
    }

    public static GdprToolFilterFactory create(Provider<ConfigProvider> provider) {
        return new GdprToolFilterFactory(provider);
    }

    /**
     * Creates a filter directly from a ConfigProvider, without a factory instance.
     */
    public static GdprToolFilter2 newInstance(ConfigProvider configProvider) {
        return new GdprToolFilter2(configProvider);
    }

    @Override
    public GdprToolFilter2 get() {
        return newInstance(provider.get());
    }
}
