package app.di;

import dashboard.ProductsFragment;
import te.b_2;

public interface ProductsFragmentMembersInjector extends b_2<ProductsFragment> {
  interface Builder extends b_2.a_2<ProductsFragment> {
  }
}
