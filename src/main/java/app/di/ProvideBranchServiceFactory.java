package app.di;

import app.remote.BranchService;
import app.remote.BranchService2;
import ve.c_2;
import ve.e_2;

public final class ProvideBranchServiceFactory implements c_2<BranchService> {
  public static BranchService create(BranchService2 branchService2) {
    return e_2.e(DensityUtil.provideBranchService(branchService2));
  }
}
