package app.remote;

import app.contracts.BooleanCallback;
import app.contracts.CartView;
import app.contracts.LoadingView;
import app.contracts.MessagingView;
import app.contracts.StatusView;
import app.contracts.TitleView;

import ve.c_2;

import xg.a_2;

/**
 * Builds a TrackingCoordinator from ten held dependencies. Field names do not match their types
 * (client holds the TitleView), so go by position. create, the constructor, newInstance and the
 * TrackingCoordinator constructor all take them in one order.
 */
public final class OrderHistoryServiceFactory implements c_2<TrackingCoordinator> {
    private final a_2<TitleView> client;

    private final a_2<CartView> cartView;

    private final a_2<LoadingView> loadingView;

    private final a_2<MessagingView> messagingView;

    private final a_2<RecommendationService> recommendationService;

    private final a_2<StatusView> statusView;

    private final a_2<BooleanCallback> booleanCallback;

    private final a_2<GdprRepository> gdprRepository;

    private final a_2<ConfigProvider> configProvider;

    private final a_2<KeyValueSink> keyValueSink;

    public OrderHistoryServiceFactory(a_2<TitleView> provider, a_2<CartView> provider2, a_2<LoadingView> provider3, a_2<MessagingView> provider4, a_2<RecommendationService> provider5, a_2<StatusView> provider6, a_2<BooleanCallback> provider7, a_2<GdprRepository> provider8, a_2<ConfigProvider> provider9, a_2<KeyValueSink> provider10) {
        this.client = provider;
        this.cartView = provider2;
        this.loadingView = provider3;
        this.messagingView = provider4;
        this.recommendationService = provider5;
        this.statusView = provider6;
        this.booleanCallback = provider7;
        this.gdprRepository = provider8;
        this.configProvider = provider9;
        this.keyValueSink = provider10;
    }

    public static OrderHistoryServiceFactory create(a_2<TitleView> client2, a_2<CartView> cartView2, a_2<LoadingView> loadingView2, a_2<MessagingView> messagingView2, a_2<RecommendationService> recommendationService2, a_2<StatusView> statusView2, a_2<BooleanCallback> booleanCallback2, a_2<GdprRepository> gdprRepository2, a_2<ConfigProvider> configProvider2, a_2<KeyValueSink> keyValueSink2) {
        return new OrderHistoryServiceFactory(client2, cartView2, loadingView2, messagingView2, recommendationService2, statusView2, booleanCallback2, gdprRepository2, configProvider2, keyValueSink2);
    }

    public static TrackingCoordinator newInstance(TitleView client2, CartView cartView2, LoadingView loadingView2, MessagingView messagingView2, RecommendationService recommendationService2, StatusView statusView2, BooleanCallback booleanCallback2, GdprRepository gdprRepository2, ConfigProvider configProvider2, KeyValueSink keyValueSink2) {
        return new TrackingCoordinator(client2, cartView2, loadingView2, messagingView2, recommendationService2, statusView2, booleanCallback2, gdprRepository2, configProvider2, keyValueSink2);
    }

    @Override
    public TrackingCoordinator get() {
        // Every call constructs a new TrackingCoordinator and calls get() on all ten dependencies.
        // Each argument has a distinct type, so reordering them here fails to compile instead of
        // miswiring.
        return newInstance(this.client.get(), this.cartView.get(), this.loadingView.get(), this.messagingView.get(), this.recommendationService.get(), this.statusView.get(), this.booleanCallback.get(), this.gdprRepository.get(), this.configProvider.get(), this.keyValueSink.get());
    }
}
