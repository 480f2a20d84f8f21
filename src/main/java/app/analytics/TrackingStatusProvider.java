/*
 * Dagger factory for TrackingStatus, kept as a single lazily created instance in a holder class.
 * Each get() returns a new TrackingStatus, which takes no dependencies.
 */
package app.analytics;

public final class TrackingStatusProvider implements dagger.internal.Factory<TrackingStatus> {
    public static TrackingStatusProvider getInstance() {
        return TrackingStatusHolder.INSTANCE;
    }

    public static TrackingStatus createTrackingStatus() {
        return new TrackingStatus();
    }

    @Override
    public TrackingStatus get() {
        return createTrackingStatus();
    }

    private static final class TrackingStatusHolder {
        private static final TrackingStatusProvider INSTANCE = new TrackingStatusProvider();
    }
}
