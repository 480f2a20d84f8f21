/*
 * Dagger factory for BranchRepository: create wraps a BranchDao provider, and each get() resolves
 * a dao and passes it through AppModule.provideBranchRepository.
 */
package app.di;

import app.analytics.BranchDao;
import app.contracts.BranchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideBranchRepositoryFactory implements Factory<BranchRepository> {
  private final Provider<BranchDao> provider;

  public ProvideBranchRepositoryFactory(Provider<BranchDao> provider) {
    this.provider = provider;
  }

  public static ProvideBranchRepositoryFactory create(Provider<BranchDao> provider) {
    return new ProvideBranchRepositoryFactory(provider);
  }

  /**
   * Usable directly with a dao; rejects a null result from the module method with
   * NullPointerException.
   */
  public static BranchRepository provide(BranchDao branchDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideBranchRepository(branchDao));
  }

  @Override
  public BranchRepository get() {
    return provide(provider.get());
  }
}
