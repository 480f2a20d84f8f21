package app.analytics;

import android.content.Context;

public final class ContextServiceFactory2 implements ve.c_2<AnalyticsTracker> {

    private final xg.a_2<Context> contextProvider;

    public ContextServiceFactory2(xg.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory2 create(xg.a_2<Context> contextProvider) {
        return new ContextServiceFactory2(contextProvider);
    }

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
