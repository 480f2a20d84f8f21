package app.di;

import app.contracts.ContractRepository;
import contractsource.ContractHost;
import ve.c_2;
import ve.e_2;

public final class ProvideContractRepositoryFactory implements c_2<ContractRepository> {
  public static ContractRepository create(ContractHost contractHost) {
    return e_2.e(DensityUtil.provideContractRepository(contractHost));
  }
}
