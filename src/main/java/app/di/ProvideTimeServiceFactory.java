/*
 * Dagger factory for TimeService that hands its stored TimeServiceImpl to
 * AppModule.provideTimeService on every get().
 */
package app.di;

import app.remote.TimeServiceImpl;
import app.remote.TimeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideTimeServiceFactory implements Factory<TimeService> {
  /**
   * Stored directly, not behind a Provider, so each call reuses it.
   */
  private final TimeServiceImpl timeServiceImpl;

  public ProvideTimeServiceFactory(TimeServiceImpl timeServiceImpl) {
    this.timeServiceImpl = timeServiceImpl;
  }

  @Override
  public TimeService get() {
    return create(timeServiceImpl);
  }

  public static TimeService create(TimeServiceImpl timeServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideTimeService(timeServiceImpl));
  }
}
