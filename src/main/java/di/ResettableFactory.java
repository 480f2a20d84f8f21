/*
 * Dagger factory that returns its held RemoteConfigUpdater as the Resettable binding through
 * AppModule.provideResettable, so each get yields the same object.
 */
package di;

import app.analytics.RemoteConfigUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.remote.Resettable;

public final class ResettableFactory implements Factory<Resettable> {
    private final RemoteConfigUpdater remoteConfigUpdater;

    public ResettableFactory(RemoteConfigUpdater remoteConfigUpdater) {
        this.remoteConfigUpdater = remoteConfigUpdater;
    }

    @Override
    public Resettable get() {
        return provide(remoteConfigUpdater);
    }

    public static Resettable provide(RemoteConfigUpdater remoteConfigUpdater) {
        // Fails with NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.provideResettable(remoteConfigUpdater));
    }
}
