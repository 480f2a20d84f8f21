/*
 * Supplies GdprToolAllowlistFilter instances to dependency injection through Dagger's Factory
 * interface. The static create method wraps a Provider of ConfigProvider. get asks that provider
 * for a ConfigProvider each time and hands it to the static newInstance, which runs the filter's
 * constructor.
 */
package app.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.remote.ConfigProvider;

/**
 * Each get() builds a new GdprToolAllowlistFilter using the ConfigProvider returned by the provider at
 * that moment.
 */
public final class GdprToolAllowlistFilterFactory implements Factory<GdprToolAllowlistFilter> {
    private final Provider<ConfigProvider> provider;

    public GdprToolAllowlistFilterFactory(Provider<ConfigProvider> provider) {
        this.provider = provider;
    }

    public static GdprToolAllowlistFilterFactory create(Provider<ConfigProvider> provider) {
        return new GdprToolAllowlistFilterFactory(provider);
    }

    /**
     * Because get delegates here, a filter built through the factory and one built by calling this
     * method directly come from the same constructor call.
     */
    public static GdprToolAllowlistFilter newInstance(ConfigProvider configProvider) {
        return new GdprToolAllowlistFilter(configProvider);
    }

    @Override
    public GdprToolAllowlistFilter get() {
        return newInstance(provider.get());
    }
}
