package app.di;

import subscriptions.SubscriptionListFragment;
import te.b_2;

public interface SubscriptionListFragmentMembersInjector extends b_2<SubscriptionListFragment> {
  interface Builder extends b_2.a_2<SubscriptionListFragment> {
  }
}
