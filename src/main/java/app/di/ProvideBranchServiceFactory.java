/*
 * Dagger factory that builds BranchService by passing a provided BranchServiceImpl to
 * AppModule.provideBranchService.
 */
package app.di;

import app.remote.BranchService;
import app.remote.BranchServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;
import javax.inject.Provider;

public final class ProvideBranchServiceFactory implements Factory<BranchService> {
  private final Provider<BranchServiceImpl> branchService2Provider;

  public ProvideBranchServiceFactory(Provider<BranchServiceImpl> branchService2Provider) {
    this.branchService2Provider = branchService2Provider;
  }

  @Override
  public BranchService get() {
    return create(branchService2Provider.get());
  }

  /**
   * Returns the BranchService itself rather than a factory; a null module result throws
   * NullPointerException.
   */
  public static BranchService create(BranchServiceImpl branchServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideBranchService(branchServiceImpl));
  }
}
