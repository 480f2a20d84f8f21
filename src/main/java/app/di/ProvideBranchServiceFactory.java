package app.di;

import app.remote.BranchService;
import app.remote.BranchService2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBranchServiceFactory implements Factory<BranchService> {
  public static BranchService create(BranchService2 branchService2) {
    return Preconditions.checkNotNullFromProvides(DensityUtil.provideBranchService(branchService2));
  }
}
