package app.remote;

import ve.c_2;
import xg.a_2;

/**
 * Each get() builds a new OpenTokenService from whatever ApiClient the provider returns at that
 * moment. newInstance does the same without a provider.
 */
public final class SubscriptionApiFactory implements c_2<OpenTokenService> {
    private final a_2<ApiClient> clientProvider;

    public SubscriptionApiFactory(a_2<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static SubscriptionApiFactory create(a_2<ApiClient> clientProvider) {
        return new SubscriptionApiFactory(clientProvider);
    }

    public static OpenTokenService newInstance(ApiClient apiClient) {
        return new OpenTokenService(apiClient);
    }

    @Override
    public OpenTokenService get() {
        return newInstance(this.clientProvider.get());
    }
}
