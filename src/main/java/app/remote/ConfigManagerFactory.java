package app.remote;

/**
 * Provider that creates a new CompetitionApiImpl per get() call and resolves both dependencies
 * each time.
 */
public final class ConfigManagerFactory implements di.Provider<CompetitionApiImpl> {

    private final inject.DependencyProvider<RemoteConfigRepository> storeProvider;
    private final inject.DependencyProvider<ApiClient> clientProvider;

    public ConfigManagerFactory(inject.DependencyProvider<RemoteConfigRepository> storeProvider, inject.DependencyProvider<ApiClient> clientProvider) {
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
    }

    public static ConfigManagerFactory create(inject.DependencyProvider<RemoteConfigRepository> storeProvider, inject.DependencyProvider<ApiClient> clientProvider) {
        return new ConfigManagerFactory(storeProvider, clientProvider);
    }

    /**
     * The store comes before the client here and in the constructor it calls. Swapping them does
     * not compile, because the types differ.
     */
    public static CompetitionApiImpl newInstance(RemoteConfigRepository store, ApiClient client) {
        return new CompetitionApiImpl(store, client);
    }

    @Override
    public CompetitionApiImpl get() {
        return newInstance(storeProvider.get(), clientProvider.get());
    }
}
