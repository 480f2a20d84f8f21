package app.di;

import app.remote.SearchService;
import app.remote.SearchServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideSearchServiceFactory implements Factory<SearchService> {
  public static SearchService create(SearchServiceImpl searchServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSearchService(searchServiceImpl));
  }
}
