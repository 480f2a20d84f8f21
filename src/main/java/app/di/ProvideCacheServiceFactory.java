package app.di;

import app.remote.CacheService;
import app.remote.CacheServiceImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideCacheServiceFactory implements c_2<CacheService> {
  public static CacheService create(CacheServiceImpl cacheServiceImpl) {
    return e_2.e(DensityUtil.provideCacheService(cacheServiceImpl));
  }
}
