package app.di;

import app.analytics.BranchDao;
import app.contracts.BranchRepository;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideBranchRepositoryFactory implements c_2<BranchRepository> {
  private final a_2<BranchDao> provider;

  public ProvideBranchRepositoryFactory(a_2<BranchDao> provider) {
    this.provider = provider;
  }

  public static ProvideBranchRepositoryFactory create(a_2<BranchDao> provider) {
    return new ProvideBranchRepositoryFactory(provider);
  }

  public static BranchRepository provide(BranchDao branchDao) {
    return e_2.e(DensityUtil.provideBranchRepository(branchDao));
  }

  @Override
  public BranchRepository get() {
    return provide(provider.get());
  }
}
