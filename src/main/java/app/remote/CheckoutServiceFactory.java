package app.remote;

import app.contracts.BranchRepository;
import app.contracts.ListItemView;

import ve.c_2;

import xg.a_2;

/**
 * Builds a BranchService2 from five held dependencies. Field names do not match their types
 * (settings holds the BranchRepository), so create, the constructor and newInstance must take them
 * in the same order.
 */
public final class CheckoutServiceFactory implements c_2<BranchService2> {
    private final a_2<ApiClient> client;

    private final a_2<BranchRepository> settings;

    private final a_2<ListItemView> preferences;

    private final a_2<AuthService> basket;

    private final a_2<RemoteConfigRepository> user;

    public CheckoutServiceFactory(a_2<ApiClient> provider, a_2<BranchRepository> provider2, a_2<ListItemView> provider3, a_2<AuthService> provider4, a_2<RemoteConfigRepository> provider5) {
        this.client = provider;
        this.settings = provider2;
        this.preferences = provider3;
        this.basket = provider4;
        this.user = provider5;
    }

    public static CheckoutServiceFactory create(a_2<ApiClient> client2, a_2<BranchRepository> settings2, a_2<ListItemView> preferences2, a_2<AuthService> basket2, a_2<RemoteConfigRepository> user2) {
        return new CheckoutServiceFactory(client2, settings2, preferences2, basket2, user2);
    }

    public static BranchService2 newInstance(ApiClient client2, BranchRepository settings2, ListItemView preferences2, AuthService basket2, RemoteConfigRepository user2) {
        return new BranchService2(client2, settings2, preferences2, basket2, user2);
    }

    @Override
    public BranchService2 get() {
        // Every call constructs a new BranchService2 and calls get() on all five dependencies
        // again.
        return newInstance(this.client.get(), this.settings.get(), this.preferences.get(), this.basket.get(), this.user.get());
    }
}
