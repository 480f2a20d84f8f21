package app.remote;

import ve.c_2;

import xg.a_2;

/**
 * Builds a CategoryServiceImpl from the one held ApiClient dependency. Every get() call constructs
 * a new instance.
 */
public final class AccountServiceFactory implements c_2<CategoryServiceImpl> {
    private final a_2<ApiClient> client;

    public AccountServiceFactory(a_2<ApiClient> provider) {
        this.client = provider;
    }

    public static AccountServiceFactory create(a_2<ApiClient> client2) {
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
