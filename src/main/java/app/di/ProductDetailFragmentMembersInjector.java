package app.di;

import app.detail.ProductDetailFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.DetailProductDetailFragmentBindings.class)
public interface ProductDetailFragmentMembersInjector extends AndroidInjector<ProductDetailFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ProductDetailFragment> {
  }
}
