package app.di;

import app.detail.ProductDetailFragment;
import dagger.android.AndroidInjector;

public interface ProductDetailFragmentMembersInjector extends AndroidInjector<ProductDetailFragment> {
  interface Builder extends AndroidInjector.Factory<ProductDetailFragment> {
  }
}
