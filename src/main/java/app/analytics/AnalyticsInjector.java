/*
 * Sets the firebaseAnalytics field of an already built FirebaseAnalyticsTracker to the given
 * analytics instance.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsInjector {
    public static void injectAnalytics(FirebaseAnalyticsTracker instance, FirebaseAnalytics analytics) {
        instance.firebaseAnalytics = analytics;
    }
}
