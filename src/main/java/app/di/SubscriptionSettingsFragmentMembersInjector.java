/*
 * Typed dagger-android injector contract for SubscriptionSettingsFragment, with a nested factory
 * interface of the same type.
 */
package app.di;

import subscriptions.SubscriptionSettingsFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionSettingsFragmentMembersInjector extends AndroidInjector<SubscriptionSettingsFragment> {
  interface Builder extends AndroidInjector.Factory<SubscriptionSettingsFragment> {
  }
}
