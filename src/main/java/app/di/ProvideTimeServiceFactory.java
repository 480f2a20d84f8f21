package app.di;

import app.remote.ConfigApiImpl;
import app.remote.TimeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTimeServiceFactory implements Factory<TimeService> {
  public static TimeService create(ConfigApiImpl configApiImpl) {
    return Preconditions.checkNotNullFromProvides(DensityUtil.provideTimeService(configApiImpl));
  }
}
