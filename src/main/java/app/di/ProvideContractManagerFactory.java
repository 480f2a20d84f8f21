/*
 * Dagger factory that turns a ContractLoader from its provider into a ContractManager through
 * AppModule.provideContractManager.
 */
package app.di;

import app.contracts.ContractManager;
import contractsource.ContractLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;
import javax.inject.Provider;

public final class ProvideContractManagerFactory implements Factory<ContractManager> {
  private final Provider<ContractLoader> contractLoaderProvider;

  public ProvideContractManagerFactory(Provider<ContractLoader> contractLoaderProvider) {
    this.contractLoaderProvider = contractLoaderProvider;
  }

  @Override
  public ContractManager get() {
    // Fetches the loader on every call rather than caching it here.
    return create(contractLoaderProvider.get());
  }

  /**
   * Returns the manager itself; a null from the module raises NullPointerException.
   */
  public static ContractManager create(ContractLoader contractLoader) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideContractManager(contractLoader));
  }
}
