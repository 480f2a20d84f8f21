package app.di;

import app.remote.CacheService;
import app.remote.CacheServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideCacheServiceFactory implements Factory<CacheService> {
  public static CacheService create(CacheServiceImpl cacheServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCacheService(cacheServiceImpl));
  }
}
