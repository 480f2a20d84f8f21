package app.di;

import app.contracts.ContractManager;
import contractsource.ContractLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContractManagerFactory implements Factory<ContractManager> {
  public static ContractManager create(ContractLoader contractLoader) {
    return Preconditions.checkNotNullFromProvides(DensityUtil.provideContractManager(contractLoader));
  }
}
