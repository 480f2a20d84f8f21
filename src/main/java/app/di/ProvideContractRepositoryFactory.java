/*
 * Dagger factory for ContractRepository that hands its stored ContractHost to
 * AppModule.provideContractRepository on each get().
 */
package app.di;

import app.contracts.ContractRepository;
import contractsource.ContractHost;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideContractRepositoryFactory implements Factory<ContractRepository> {
  /**
   * A plain instance, not a Provider, so every call reuses this same host.
   */
  private final ContractHost contractHost;

  public ProvideContractRepositoryFactory(ContractHost contractHost) {
    this.contractHost = contractHost;
  }

  @Override
  public ContractRepository get() {
    return create(contractHost);
  }

  public static ContractRepository create(ContractHost contractHost) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideContractRepository(contractHost));
  }
}
