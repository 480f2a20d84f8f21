/*
 * Creates CompetitionApiImpl for Dagger. get() resolves the RemoteConfigRepository provider and
 * then the ApiClient provider, and passes both to newInstance, which builds a fresh instance each
 * time.
 */
package app.remote;

public final class CompetitionApiFactory implements dagger.internal.Factory<CompetitionApiImpl> {

    private final javax.inject.Provider<RemoteConfigRepository> storeProvider;
    private final javax.inject.Provider<ApiClient> clientProvider;

    public CompetitionApiFactory(javax.inject.Provider<RemoteConfigRepository> storeProvider, javax.inject.Provider<ApiClient> clientProvider) {
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
    }

    public static CompetitionApiFactory create(javax.inject.Provider<RemoteConfigRepository> storeProvider, javax.inject.Provider<ApiClient> clientProvider) {
        return new CompetitionApiFactory(storeProvider, clientProvider);
    }

    /**
     * Usable without providers. The store comes first and the client second, matching the
     * CompetitionApiImpl constructor.
     */
    public static CompetitionApiImpl newInstance(RemoteConfigRepository store, ApiClient client) {
        return new CompetitionApiImpl(store, client);
    }

    @Override
    public CompetitionApiImpl get() {
        return newInstance(storeProvider.get(), clientProvider.get());
    }
}
