package app.di;

import app.remote.FendeMexService;
import app.remote.FendeMexServiceImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideFendeMexServiceFactory implements c_2<FendeMexService> {
  public static FendeMexService create(FendeMexServiceImpl fendeMexServiceImpl) {
    return e_2.e(DensityUtil.provideFendeMexService(fendeMexServiceImpl));
  }
}
