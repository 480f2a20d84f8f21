package app.di;

import app.remote.BranchService;
import app.remote.BranchService2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideBranchServiceFactory implements Factory<BranchService> {
  public static BranchService create(BranchService2 branchService2) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideBranchService(branchService2));
  }
}
