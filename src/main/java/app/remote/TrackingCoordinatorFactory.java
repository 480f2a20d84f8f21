/*
 * Holds ten Providers and, on each get(), resolves all of them and passes the results to the
 * TrackingCoordinator constructor. The static create helper builds the factory, and newInstance
 * builds the coordinator directly from instances that are already resolved, so callers can skip
 * the provider lookups.
 */
package app.remote;

import app.contracts.BooleanCallback;
import contracts.PiwikTracker;
import app.contracts.FacebookEventTracker;
import app.contracts.CountlyEventTracker;
import app.contracts.CrashlyticsLogger;
import app.contracts.FirebaseEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TrackingCoordinator from ten held dependencies. Field names do not match their types
 * (client holds the FirebaseEventTracker), so go by position. create, the constructor, newInstance and the
 * TrackingCoordinator constructor all take them in one order.
 */
public final class TrackingCoordinatorFactory implements Factory<TrackingCoordinator> {
    private final Provider<FirebaseEventTracker> client;

    /**
     * Despite its name, supplies the PiwikTracker, which is the second constructor argument.
     */
    private final Provider<PiwikTracker> cartView;

    /**
     * Supplies the FacebookEventTracker, which is the third argument, not a view.
     */
    private final Provider<FacebookEventTracker> loadingView;

    /**
     * Supplies the CountlyEventTracker, which is the fourth argument.
     */
    private final Provider<CountlyEventTracker> messagingView;

    private final Provider<RecommendationService> recommendationService;

    /**
     * Supplies the CrashlyticsLogger, which is the sixth argument.
     */
    private final Provider<CrashlyticsLogger> statusView;

    private final Provider<BooleanCallback> booleanCallback;

    private final Provider<GdprRepository> gdprRepository;

    private final Provider<ConfigProvider> configProvider;

    private final Provider<KeyValueSink> keyValueSink;

    /**
     * Only stores the providers and calls get() on none of them, so no dependency is created until
     * get() runs on this factory.
     */
    public TrackingCoordinatorFactory(Provider<FirebaseEventTracker> provider, Provider<PiwikTracker> provider2, Provider<FacebookEventTracker> provider3, Provider<CountlyEventTracker> provider4, Provider<RecommendationService> provider5, Provider<CrashlyticsLogger> provider6, Provider<BooleanCallback> provider7, Provider<GdprRepository> provider8, Provider<ConfigProvider> provider9, Provider<KeyValueSink> provider10) {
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

    /**
     * Static equivalent of the constructor. It takes the providers in the same order and does
     * nothing else.
     */
    public static TrackingCoordinatorFactory create(Provider<FirebaseEventTracker> client2, Provider<PiwikTracker> cartView2, Provider<FacebookEventTracker> loadingView2, Provider<CountlyEventTracker> messagingView2, Provider<RecommendationService> recommendationService2, Provider<CrashlyticsLogger> statusView2, Provider<BooleanCallback> booleanCallback2, Provider<GdprRepository> gdprRepository2, Provider<ConfigProvider> configProvider2, Provider<KeyValueSink> keyValueSink2) {
        return new TrackingCoordinatorFactory(client2, cartView2, loadingView2, messagingView2, recommendationService2, statusView2, booleanCallback2, gdprRepository2, configProvider2, keyValueSink2);
    }

    /**
     * get() delegates here, so both paths end in the same single constructor call, and any change
     * to the coordinator's parameters needs updating in only this one place.
     */
    public static TrackingCoordinator newInstance(FirebaseEventTracker client2, PiwikTracker cartView2, FacebookEventTracker loadingView2, CountlyEventTracker messagingView2, RecommendationService recommendationService2, CrashlyticsLogger statusView2, BooleanCallback booleanCallback2, GdprRepository gdprRepository2, ConfigProvider configProvider2, KeyValueSink keyValueSink2) {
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
