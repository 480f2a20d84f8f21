package app.di;

import app.contracts.ContractManager;
import contractsource.ContractLoader;
import ve.c_2;
import ve.e_2;

public final class ProvideContractManagerFactory implements c_2<ContractManager> {
  public static ContractManager create(ContractLoader contractLoader) {
    return e_2.e(DensityUtil.provideContractManager(contractLoader));
  }
}
