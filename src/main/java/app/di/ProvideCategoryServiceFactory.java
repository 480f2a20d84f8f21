package app.di;

import app.remote.CategoryService;
import app.remote.CategoryServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideCategoryServiceFactory implements Factory<CategoryService> {
  public static CategoryService create(CategoryServiceImpl categoryServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCategoryService(categoryServiceImpl));
  }
}
