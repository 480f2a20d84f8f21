/*
 * Dagger subcomponent that injects a CardFragment using ScreenModule.CardFragmentBindings plus
 * bindings inherited from the parent component.
 */
package app.di;

import app.barcode.CardFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.CardFragmentBindings.class)
public interface CardFragmentMembersInjector extends AndroidInjector<CardFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<CardFragment> {
  }
}
