/*
 * Dagger subcomponent that injects a FendeMexCheckoutFragment's members using
 * ScreenModule.FendeMexCheckoutFragmentBindings plus bindings inherited from its parent component.
 */
package app.di;

import app.injection.FendeMexCheckoutFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.FendeMexCheckoutFragmentBindings.class)
public interface FendeMexCheckoutFragmentMembersInjector extends AndroidInjector<FendeMexCheckoutFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FendeMexCheckoutFragment> {
  }
}
