package di;

import app.analytics.CountlyTracker;
import app.contracts.MessagingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MessagingView from a CountlyTracker.
 */
public final class MessagingViewFactory implements Factory<MessagingView> {
    private final Provider<CountlyTracker> sourceProvider;

    public MessagingViewFactory(Provider<CountlyTracker> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static MessagingViewFactory create(Provider<CountlyTracker> provider) {
        return new MessagingViewFactory(provider);
    }

    /**
     * Static path for callers that already hold the tracker. A null result throws
     * NullPointerException.
     */
    public static MessagingView provide(CountlyTracker countlyTracker) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideMessagingView(countlyTracker));
    }

    @Override
    public MessagingView get() {
        // Resolves the tracker on each call. Any reuse comes from the provider, not from this
        // factory.
        return provide(this.sourceProvider.get());
    }
}
