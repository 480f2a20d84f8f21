/*
 * Dagger factory for PerformanceToggle, shared as a single lazily created instance through a
 * holder class. Each get() still builds a new PerformanceToggle, which needs no dependencies.
 */
package app.analytics;

public final class PerformanceToggleProvider implements dagger.internal.Factory<PerformanceToggle> {
    public static PerformanceToggleProvider getInstance() {
        return PerformanceToggleHolder.INSTANCE;
    }

    public static PerformanceToggle createPerformanceToggle() {
        return new PerformanceToggle();
    }

    @Override
    public PerformanceToggle get() {
        return createPerformanceToggle();
    }

    private static final class PerformanceToggleHolder {
        private static final PerformanceToggleProvider INSTANCE = new PerformanceToggleProvider();
    }
}
