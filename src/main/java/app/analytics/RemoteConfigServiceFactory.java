/*
 * Dagger factory for RemoteConfigService: get() constructs the service, whose constructor takes
 * the Remote Config instance itself, then passes the flags repository from the provider to
 * FieldInjector.injectService before returning it.
 */
package app.analytics;

import app.remote.GdprRepository;

public final class RemoteConfigServiceFactory implements dagger.internal.Factory<RemoteConfigService> {

    private final javax.inject.Provider<GdprRepository> featureFlagsProvider;

    public RemoteConfigServiceFactory(javax.inject.Provider<GdprRepository> featureFlagsProvider) {
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static RemoteConfigServiceFactory create(javax.inject.Provider<GdprRepository> featureFlagsProvider) {
        return new RemoteConfigServiceFactory(featureFlagsProvider);
    }

    /**
     * Only constructs the service; the flags repository is not passed in here, and store reads it.
     */
    public static RemoteConfigService newInstance() {
        RemoteConfigService instance = new RemoteConfigService();
        return instance;
    }

    @Override public RemoteConfigService get() {
        RemoteConfigService instance = newInstance();
        FieldInjector.injectService(instance, featureFlagsProvider.get());
        return instance;
    }
}
