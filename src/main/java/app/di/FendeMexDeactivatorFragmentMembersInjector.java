/*
 * Subcomponent that injects a FendeMexDeactivatorFragment using
 * FendeMexDeactivatorFragmentBindings. Its Builder, the AndroidInjector factory, is bound in
 * ScreenModule under the fragment's class.
 */
package app.di;

import app.injection.FendeMexDeactivatorFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.FendeMexDeactivatorFragmentBindings.class)
public interface FendeMexDeactivatorFragmentMembersInjector extends AndroidInjector<FendeMexDeactivatorFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FendeMexDeactivatorFragment> {
  }
}
