package app.di;

import app.remote.SearchService;
import app.remote.SearchServiceImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideSearchServiceFactory implements c_2<SearchService> {
  public static SearchService create(SearchServiceImpl searchServiceImpl) {
    return e_2.e(DensityUtil.provideSearchService(searchServiceImpl));
  }
}
