package app.di;

import app.remote.ConfigApiImpl;
import app.remote.TimeService;
import ve.c_2;
import ve.e_2;

public final class ProvideTimeServiceFactory implements c_2<TimeService> {
  public static TimeService create(ConfigApiImpl configApiImpl) {
    return e_2.e(DensityUtil.provideTimeService(configApiImpl));
  }
}
