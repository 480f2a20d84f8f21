package app.di;

import subscriptions.SubscriptionCartFragment;
import te.b_2;

public interface SubscriptionCartFragmentMembersInjector extends b_2<SubscriptionCartFragment> {
  interface Builder extends b_2.a_2<SubscriptionCartFragment> {
  }
}
