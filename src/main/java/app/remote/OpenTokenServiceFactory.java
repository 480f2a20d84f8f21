/*
 * Supplies OpenTokenService to Dagger. get() resolves the ApiClient provider on every call and
 * newInstance wraps it in a fresh service; create only stores the provider.
 */
package app.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OpenTokenServiceFactory implements Factory<OpenTokenService> {
    private final Provider<ApiClient> clientProvider;

    public OpenTokenServiceFactory(Provider<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static OpenTokenServiceFactory create(Provider<ApiClient> clientProvider) {
        return new OpenTokenServiceFactory(clientProvider);
    }

    public static OpenTokenService newInstance(ApiClient apiClient) {
        return new OpenTokenService(apiClient);
    }

    @Override
    public OpenTokenService get() {
        return newInstance(this.clientProvider.get());
    }
}
