/*
 * Dagger subcomponent that injects a ProductsFragment from ScreenModule.ProductsFragmentBindings
 * and the bindings its parent component provides.
 */
package app.di;

import dashboard.ProductsFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.ProductsFragmentBindings.class)
public interface ProductsFragmentMembersInjector extends AndroidInjector<ProductsFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ProductsFragment> {
  }
}
