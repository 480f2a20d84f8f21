/*
 * Sets the legacyTracker and crashReporter fields of an existing TrackingService; each method
 * writes one field, so they may be called in either order.
 */
package app.analytics;

import app.contracts.CrashlyticsLogger;

import app.shop.MessageView;

public final class ObjectFieldInjector {
    public static void injectLegacyTracker(TrackingService instance, MessageView legacyTracker) {
        instance.legacyTracker = legacyTracker;
    }

    public static void injectCrashReporter(TrackingService instance, CrashlyticsLogger crashReporter) {
        instance.crashReporter = crashReporter;
    }
}
