package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsServiceFactory implements ve.c_2<FirebaseAnalyticsTracker> {

    private final xg.a_2<FirebaseAnalytics> analyticsProvider;

    public AnalyticsServiceFactory(xg.a_2<FirebaseAnalytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsServiceFactory create(xg.a_2<FirebaseAnalytics> analyticsProvider) {
        return new AnalyticsServiceFactory(analyticsProvider);
    }

    public static FirebaseAnalyticsTracker newInstance() {
        FirebaseAnalyticsTracker instance = new FirebaseAnalyticsTracker();
        return instance;
    }

    /**
     * firebaseAnalytics is set only after construction, so the tracker's constructor must not use
     * it.
     */
    @Override public FirebaseAnalyticsTracker get() {
        FirebaseAnalyticsTracker instance = newInstance();
        AnalyticsInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
    }
}
