/*
 * Supplies a new CategoryServiceImpl on each get(), built by newInstance from whatever ApiClient
 * the stored provider returns; create is a static alias for the constructor.
 */
package app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryServiceFactory implements Factory<CategoryServiceImpl> {
    private final Provider<ApiClient> client;

    public CategoryServiceFactory(Provider<ApiClient> provider) {
        this.client = provider;
    }

    public static CategoryServiceFactory create(Provider<ApiClient> client2) {
        return new CategoryServiceFactory(client2);
    }

    public static CategoryServiceImpl newInstance(ApiClient client2) {
        return new CategoryServiceImpl(client2);
    }

    @Override
    public CategoryServiceImpl get() {
        return newInstance(this.client.get());
    }
}
