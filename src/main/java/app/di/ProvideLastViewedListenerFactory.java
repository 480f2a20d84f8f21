/*
 * Dagger factory producing LastViewedListener from a stored LastViewedRecorder via
 * AppModule.provideLastViewedListener.
 */
package app.di;

import app.remote.LastViewedListener;
import app.remote.LastViewedRecorder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideLastViewedListenerFactory implements Factory<LastViewedListener> {
  /**
   * A fixed LastViewedRecorder instance, reused by every get() rather than resolved through a
   * Provider.
   */
  private final LastViewedRecorder lastViewedStore;

  public ProvideLastViewedListenerFactory(LastViewedRecorder lastViewedStore) {
    this.lastViewedStore = lastViewedStore;
  }

  @Override
  public LastViewedListener get() {
    return create(lastViewedStore);
  }

  /**
   * A null from the module method throws NullPointerException.
   */
  public static LastViewedListener create(LastViewedRecorder lastViewedStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLastViewedListener(lastViewedStore));
  }
}
