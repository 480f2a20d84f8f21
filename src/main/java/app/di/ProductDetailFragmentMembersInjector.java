package app.di;

import app.detail.ProductDetailFragment;
import te.b_2;

public interface ProductDetailFragmentMembersInjector extends b_2<ProductDetailFragment> {
  interface Builder extends b_2.a_2<ProductDetailFragment> {
  }
}
