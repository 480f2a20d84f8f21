package app.di;

import app.remote.BranchService;
import app.remote.BranchService2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;
import javax.inject.Provider;

public final class ProvideBranchServiceFactory implements Factory<BranchService> {
  private final Provider<BranchService2> branchService2Provider;

  public ProvideBranchServiceFactory(Provider<BranchService2> branchService2Provider) {
    this.branchService2Provider = branchService2Provider;
  }

  @Override
  public BranchService get() {
    return create(branchService2Provider.get());
  }

  public static BranchService create(BranchService2 branchService2) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideBranchService(branchService2));
  }
}
