package app.di;

import app.contracts.ContractManager;
import contractsource.ContractLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideContractManagerFactory implements Factory<ContractManager> {
  public static ContractManager create(ContractLoader contractLoader) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideContractManager(contractLoader));
  }
}
