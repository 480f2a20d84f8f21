/*
 * Dagger factory that builds DashboardRepository from providers of ApiClient and AuthService.
 * create wraps the providers, newInstance calls the constructor directly, and get draws one value
 * from each provider and constructs a repository from them.
 */
package app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepositoryFactory implements Factory<DashboardRepository> {
    private final Provider<ApiClient> clientProvider;
    private final Provider<AuthService> sessionProvider;

    public DashboardRepositoryFactory(Provider<ApiClient> apiClientProvider, Provider<AuthService> contextRepositoryProvider) {
        this.clientProvider = apiClientProvider;
        this.sessionProvider = contextRepositoryProvider;
    }

    public static DashboardRepositoryFactory create(Provider<ApiClient> apiClientProvider, Provider<AuthService> contextRepositoryProvider) {
        return new DashboardRepositoryFactory(apiClientProvider, contextRepositoryProvider);
    }

    public static DashboardRepository newInstance(ApiClient apiClient, AuthService contextRepository) {
        return new DashboardRepository(apiClient, contextRepository);
    }

    /**
     * No instance is cached here, so each call yields a new repository; any sharing depends on the
     * providers.
     */
    @Override
    public DashboardRepository get() {
        return newInstance(clientProvider.get(), sessionProvider.get());
    }
}
