package app.di;

import app.remote.ConfigApiImpl;
import app.remote.TimeService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideTimeServiceFactory implements Factory<TimeService> {
  private final ConfigApiImpl configApiImpl;

  public ProvideTimeServiceFactory(ConfigApiImpl configApiImpl) {
    this.configApiImpl = configApiImpl;
  }

  @Override
  public TimeService get() {
    return create(configApiImpl);
  }

  public static TimeService create(ConfigApiImpl configApiImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideTimeService(configApiImpl));
  }
}
