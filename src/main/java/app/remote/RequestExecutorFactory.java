package app.remote;

import app.contracts.RemoteApi;
import app.contracts.SecureStorage;

import ve.c_2;
import xg.a_2;

/**
 * Supplies ApiClient instances built from the two providers.
 */
public final class RequestExecutorFactory implements c_2<ApiClient> {

    private final a_2<SecureStorage> configProvider;

    private final a_2<RemoteApi> clientProvider;

    public RequestExecutorFactory(a_2<SecureStorage> configProvider, a_2<RemoteApi> clientProvider) {
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static RequestExecutorFactory create(a_2<SecureStorage> configProvider, a_2<RemoteApi> clientProvider) {
        return new RequestExecutorFactory(configProvider, clientProvider);
    }

    public static ApiClient newInstance(SecureStorage config, RemoteApi http) {
        return new ApiClient(config, http);
    }

    /**
     * Builds a new ApiClient on every call, reading both providers again each time; nothing is
     * cached here.
     */
    @Override
    public ApiClient get() {
        return newInstance(configProvider.get(), clientProvider.get());
    }
}
