/*
 * Dagger factory that builds a FirebaseAnalyticsTracker in two steps: it makes the tracker with
 * its no-argument constructor, then hands the FirebaseAnalytics drawn from the provider to
 * AnalyticsInjector, which sets the tracker's field.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsServiceFactory implements dagger.internal.Factory<FirebaseAnalyticsTracker> {

    private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

    public AnalyticsServiceFactory(javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsServiceFactory create(javax.inject.Provider<FirebaseAnalytics> analyticsProvider) {
        return new AnalyticsServiceFactory(analyticsProvider);
    }

    /**
     * Returns a tracker whose analytics field is still unset; only get() injects it.
     */
    public static FirebaseAnalyticsTracker newInstance() {
        FirebaseAnalyticsTracker instance = new FirebaseAnalyticsTracker();
        return instance;
    }

    @Override public FirebaseAnalyticsTracker get() {
        FirebaseAnalyticsTracker instance = newInstance();
        // The provider is asked once per get() call, so each new tracker receives whatever
        // instance the provider returns at that moment.
        AnalyticsInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
    }
}
