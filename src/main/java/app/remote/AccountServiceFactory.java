package app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CategoryServiceImpl from the one held ApiClient dependency. Every get() call constructs
 * a new instance.
 */
public final class AccountServiceFactory implements Factory<CategoryServiceImpl> {
    private final Provider<ApiClient> client;

    public AccountServiceFactory(Provider<ApiClient> provider) {
        this.client = provider;
    }

    public static AccountServiceFactory create(Provider<ApiClient> client2) {
        return new AccountServiceFactory(client2);
    }

    public static CategoryServiceImpl newInstance(ApiClient client2) {
        return new CategoryServiceImpl(client2);
    }

    @Override
    public CategoryServiceImpl get() {
        return newInstance(this.client.get());
    }
}
