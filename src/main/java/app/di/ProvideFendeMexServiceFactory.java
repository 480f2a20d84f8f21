/*
 * Dagger factory for FendeMexService that passes its one stored FendeMexServiceImpl to
 * AppModule.provideFendeMexService on every get().
 */
package app.di;

import app.remote.FendeMexService;
import app.remote.FendeMexServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideFendeMexServiceFactory implements Factory<FendeMexService> {
  /**
   * Held as a concrete instance, so all calls hand the module this same impl.
   */
  private final FendeMexServiceImpl fendeMexServiceImpl;

  public ProvideFendeMexServiceFactory(FendeMexServiceImpl fendeMexServiceImpl) {
    this.fendeMexServiceImpl = fendeMexServiceImpl;
  }

  @Override
  public FendeMexService get() {
    return create(fendeMexServiceImpl);
  }

  public static FendeMexService create(FendeMexServiceImpl fendeMexServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideFendeMexService(fendeMexServiceImpl));
  }
}
