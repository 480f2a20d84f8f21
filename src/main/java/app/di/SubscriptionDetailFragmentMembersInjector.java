package app.di;

import subscriptions.SubscriptionDetailFragment;
import te.b_2;

public interface SubscriptionDetailFragmentMembersInjector extends b_2<SubscriptionDetailFragment> {
  interface Builder extends b_2.a_2<SubscriptionDetailFragment> {
  }
}
