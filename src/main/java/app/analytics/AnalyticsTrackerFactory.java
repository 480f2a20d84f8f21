/*
 * Dagger-style factory for AnalyticsTracker. create wraps a Context provider, get pulls a Context
 * from it and hands it to newInstance, and callers that already hold a Context can call
 * newInstance directly.
 */
package app.analytics;

import android.content.Context;

public final class AnalyticsTrackerFactory implements dagger.internal.Factory<AnalyticsTracker> {

    private final javax.inject.Provider<Context> contextProvider;

    public AnalyticsTrackerFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AnalyticsTrackerFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AnalyticsTrackerFactory(contextProvider);
    }

    /**
     * Calls the constructor directly with no caching, so each call returns a distinct tracker.
     */
    public static AnalyticsTracker newInstance(Context context) {
        AnalyticsTracker instance = new AnalyticsTracker(context);
        return instance;
    }

    /**
     * Builds a new AnalyticsTracker per call with whatever Context contextProvider returns at that
     * moment.
     */
    @Override public AnalyticsTracker get() {
        AnalyticsTracker instance = newInstance(contextProvider.get());
        return instance;
    }
}
