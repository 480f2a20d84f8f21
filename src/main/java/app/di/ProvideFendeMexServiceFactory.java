package app.di;

import app.remote.FendeMexService;
import app.remote.FendeMexServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideFendeMexServiceFactory implements Factory<FendeMexService> {
  public static FendeMexService create(FendeMexServiceImpl fendeMexServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideFendeMexService(fendeMexServiceImpl));
  }
}
