/*
 * Dagger factory for CacheService that holds one CacheServiceImpl and passes it to
 * AppModule.provideCacheService on each get().
 */
package app.di;

import app.remote.CacheService;
import app.remote.CacheServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideCacheServiceFactory implements Factory<CacheService> {
  /**
   * A fixed instance rather than a Provider, so every get() hands the module method this same
   * object.
   */
  private final CacheServiceImpl cacheServiceImpl;

  public ProvideCacheServiceFactory(CacheServiceImpl cacheServiceImpl) {
    this.cacheServiceImpl = cacheServiceImpl;
  }

  @Override
  public CacheService get() {
    return create(cacheServiceImpl);
  }

  public static CacheService create(CacheServiceImpl cacheServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCacheService(cacheServiceImpl));
  }
}
