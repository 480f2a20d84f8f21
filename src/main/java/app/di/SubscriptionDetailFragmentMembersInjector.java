/*
 * Dagger subcomponent that injects a SubscriptionDetailFragment's members, drawing on
 * ScreenModule.SubscriptionDetailFragmentBindings and on the bindings exposed by its parent
 * component.
 */
package app.di;

import subscriptions.SubscriptionDetailFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.SubscriptionDetailFragmentBindings.class)
public interface SubscriptionDetailFragmentMembersInjector extends AndroidInjector<SubscriptionDetailFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SubscriptionDetailFragment> {
  }
}
