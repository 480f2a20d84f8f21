/*
 * Typed dagger-android injector contract for SubscriptionListFragment, with a nested factory
 * interface of the same type.
 */
package app.di;

import subscriptions.SubscriptionListFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionListFragmentMembersInjector extends AndroidInjector<SubscriptionListFragment> {
  interface Builder extends AndroidInjector.Factory<SubscriptionListFragment> {
  }
}
