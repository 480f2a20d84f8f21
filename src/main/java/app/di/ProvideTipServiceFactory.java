package app.di;

import app.remote.ContractsTipService;
import app.remote.TipService;
import ve.c_2;
import ve.e_2;

public final class ProvideTipServiceFactory implements c_2<TipService> {
  public static TipService create(ContractsTipService contractsTipService) {
    return e_2.e(DensityUtil.provideTipService(contractsTipService));
  }
}
