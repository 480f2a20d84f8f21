package app.di;

import dashboard.ProductsFragment;
import dagger.android.AndroidInjector;

public interface ProductsFragmentMembersInjector extends AndroidInjector<ProductsFragment> {
  interface Builder extends AndroidInjector.Factory<ProductsFragment> {
  }
}
