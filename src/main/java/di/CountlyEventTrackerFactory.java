/*
 * Dagger factory for CountlyEventTracker: get takes a CountlyTracker from the injected provider
 * and passes it to AppModule.provideCountlyEventTracker.
 */
package di;

import app.analytics.CountlyTracker;
import app.contracts.CountlyEventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CountlyEventTracker from a CountlyTracker.
 */
public final class CountlyEventTrackerFactory implements Factory<CountlyEventTracker> {
    private final Provider<CountlyTracker> sourceProvider;

    public CountlyEventTrackerFactory(Provider<CountlyTracker> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static CountlyEventTrackerFactory create(Provider<CountlyTracker> provider) {
        return new CountlyEventTrackerFactory(provider);
    }

    public static CountlyEventTracker provide(CountlyTracker countlyTracker) {
        // checkNotNullFromProvides throws if the module method returns null, so no consumer
        // receives a null tracker.
        return Preconditions.checkNotNullFromProvides(AppModule.provideCountlyEventTracker(countlyTracker));
    }

    @Override
    public CountlyEventTracker get() {
        return provide(this.sourceProvider.get());
    }
}
