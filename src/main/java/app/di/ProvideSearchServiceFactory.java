/*
 * Dagger factory for SearchService that passes its one stored SearchServiceImpl to
 * AppModule.provideSearchService on each get().
 */
package app.di;

import app.remote.SearchService;
import app.remote.SearchServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideSearchServiceFactory implements Factory<SearchService> {
  /**
   * Not behind a Provider, so every call reuses this same impl.
   */
  private final SearchServiceImpl searchServiceImpl;

  public ProvideSearchServiceFactory(SearchServiceImpl searchServiceImpl) {
    this.searchServiceImpl = searchServiceImpl;
  }

  @Override
  public SearchService get() {
    return create(searchServiceImpl);
  }

  public static SearchService create(SearchServiceImpl searchServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSearchService(searchServiceImpl));
  }
}
