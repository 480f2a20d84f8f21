/*
 * Dagger factory that exposes a stored ContractsTipService as TipService through
 * AppModule.provideTipService on each get().
 */
package app.di;

import app.remote.ContractsTipService;
import app.remote.TipService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideTipServiceFactory implements Factory<TipService> {
  /**
   * A concrete instance, not a Provider, so every get() passes this same service.
   */
  private final ContractsTipService contractsTipService;

  public ProvideTipServiceFactory(ContractsTipService contractsTipService) {
    this.contractsTipService = contractsTipService;
  }

  @Override
  public TipService get() {
    return create(contractsTipService);
  }

  public static TipService create(ContractsTipService contractsTipService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideTipService(contractsTipService));
  }
}
