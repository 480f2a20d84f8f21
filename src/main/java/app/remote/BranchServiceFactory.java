package app.remote;

import app.contracts.BranchRepository;
import app.contracts.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BranchServiceImpl from five held dependencies. Field names do not match their types
 * (settings holds the BranchRepository), so create, the constructor and newInstance must take them
 * in the same order.
 */
public final class BranchServiceFactory implements Factory<BranchServiceImpl> {
    private final Provider<ApiClient> client;

    private final Provider<BranchRepository> settings;

    private final Provider<SecureStorage> preferences;

    private final Provider<AuthService> basket;

    private final Provider<RemoteConfigRepository> user;

    public BranchServiceFactory(Provider<ApiClient> provider, Provider<BranchRepository> provider2, Provider<SecureStorage> provider3, Provider<AuthService> provider4, Provider<RemoteConfigRepository> provider5) {
        this.client = provider;
        this.settings = provider2;
        this.preferences = provider3;
        this.basket = provider4;
        this.user = provider5;
    }

    public static BranchServiceFactory create(Provider<ApiClient> client2, Provider<BranchRepository> settings2, Provider<SecureStorage> preferences2, Provider<AuthService> basket2, Provider<RemoteConfigRepository> user2) {
        return new BranchServiceFactory(client2, settings2, preferences2, basket2, user2);
    }

    public static BranchServiceImpl newInstance(ApiClient client2, BranchRepository settings2, SecureStorage preferences2, AuthService basket2, RemoteConfigRepository user2) {
        return new BranchServiceImpl(client2, settings2, preferences2, basket2, user2);
    }

    @Override
    public BranchServiceImpl get() {
        // Every call constructs a new BranchServiceImpl and calls get() on all five dependencies
        // again.
        return newInstance(this.client.get(), this.settings.get(), this.preferences.get(), this.basket.get(), this.user.get());
    }
}
