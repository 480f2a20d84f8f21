/*
 * Dagger subcomponent that injects a MessageDialogFragment's members, drawing on
 * ScreenModule.MessageDialogFragmentBindings and on the bindings of its parent component.
 */
package app.di;

import app.injection.MessageDialogFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.MessageDialogFragmentBindings.class)
public interface MessageDialogFragmentMembersInjector extends AndroidInjector<MessageDialogFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<MessageDialogFragment> {
  }
}
