/*
 * Dagger factory that obtains a CategoryServiceImpl from its provider and exposes it as
 * CategoryService through AppModule.provideCategoryService.
 */
package app.di;

import app.remote.CategoryService;
import app.remote.CategoryServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;
import javax.inject.Provider;

public final class ProvideCategoryServiceFactory implements Factory<CategoryService> {
  private final Provider<CategoryServiceImpl> categoryServiceImplProvider;

  public ProvideCategoryServiceFactory(Provider<CategoryServiceImpl> categoryServiceImplProvider) {
    this.categoryServiceImplProvider = categoryServiceImplProvider;
  }

  @Override
  public CategoryService get() {
    // Resolves the provider on each call; sharing of the impl depends on the provider's scope.
    return create(categoryServiceImplProvider.get());
  }

  /**
   * Returns the service, not a factory instance.
   */
  public static CategoryService create(CategoryServiceImpl categoryServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCategoryService(categoryServiceImpl));
  }
}
