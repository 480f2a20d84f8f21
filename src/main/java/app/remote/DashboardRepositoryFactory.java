package app.remote;

import ve.c_2;

import xg.a_2;

/**
 * Builds a new DashboardRepository on every get(), pairing a fresh ApiClient with a fresh
 * AuthService from the providers.
 */
public final class DashboardRepositoryFactory implements c_2<DashboardRepository> {
    private final a_2<ApiClient> clientProvider;
    private final a_2<AuthService> sessionProvider;

    public DashboardRepositoryFactory(a_2<ApiClient> apiClientProvider, a_2<AuthService> contextRepositoryProvider) {
        this.clientProvider = apiClientProvider;
        this.sessionProvider = contextRepositoryProvider;
    }

    public static DashboardRepositoryFactory create(a_2<ApiClient> apiClientProvider, a_2<AuthService> contextRepositoryProvider) {
        return new DashboardRepositoryFactory(apiClientProvider, contextRepositoryProvider);
    }

    public static DashboardRepository newInstance(ApiClient apiClient, AuthService contextRepository) {
        return new DashboardRepository(apiClient, contextRepository);
    }

    @Override
    public DashboardRepository get() {
        // Nothing is cached, so repeated calls create separate instances.
        return newInstance(clientProvider.get(), sessionProvider.get());
    }
}
