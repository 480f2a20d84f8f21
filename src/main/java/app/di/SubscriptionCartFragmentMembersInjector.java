/*
 * Dagger subcomponent that injects a SubscriptionCartFragment's members, resolving them through
 * ScreenModule.SubscriptionCartFragmentBindings and the bindings of the parent graph.
 */
package app.di;

import subscriptions.SubscriptionCartFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.SubscriptionCartFragmentBindings.class)
public interface SubscriptionCartFragmentMembersInjector extends AndroidInjector<SubscriptionCartFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SubscriptionCartFragment> {
  }
}
