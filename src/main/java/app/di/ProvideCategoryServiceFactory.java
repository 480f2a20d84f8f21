package app.di;

import app.remote.CategoryService;
import app.remote.CategoryServiceImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideCategoryServiceFactory implements c_2<CategoryService> {
  public static CategoryService create(CategoryServiceImpl categoryServiceImpl) {
    return e_2.e(DensityUtil.provideCategoryService(categoryServiceImpl));
  }
}
