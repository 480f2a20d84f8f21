/*
 * Dagger factory that builds a new ApiClient from a SecureStorage and a RemoteApi each time get is
 * called, taking both from their providers at that moment, with no caching. The static create and
 * newInstance methods let callers build the factory, or a client from ready instances, without
 * going through providers.
 */
package app.remote;

import app.contracts.RemoteApi;
import app.contracts.SecureStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestExecutorFactory implements Factory<ApiClient> {

    private final Provider<SecureStorage> configProvider;

    private final Provider<RemoteApi> clientProvider;

    public RequestExecutorFactory(Provider<SecureStorage> configProvider, Provider<RemoteApi> clientProvider) {
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static RequestExecutorFactory create(Provider<SecureStorage> configProvider, Provider<RemoteApi> clientProvider) {
        return new RequestExecutorFactory(configProvider, clientProvider);
    }

    public static ApiClient newInstance(SecureStorage config, RemoteApi http) {
        return new ApiClient(config, http);
    }

    @Override
    public ApiClient get() {
        return newInstance(configProvider.get(), clientProvider.get());
    }
}
