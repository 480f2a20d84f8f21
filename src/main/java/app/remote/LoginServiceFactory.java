package app.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginServiceFactory implements Factory<ProductServiceImpl> {
    private final Provider<ApiClient> clientProvider;

    public LoginServiceFactory(Provider<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public ProductServiceImpl get() {
        return provideLoginService(this.clientProvider.get());
    }

    public static LoginServiceFactory create(Provider<ApiClient> clientProvider) {
        return new LoginServiceFactory(clientProvider);
    }

    public static ProductServiceImpl provideLoginService(ApiClient client) {
        return new ProductServiceImpl(client);
    }
}
