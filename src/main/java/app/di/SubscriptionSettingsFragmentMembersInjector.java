package app.di;

import subscriptions.SubscriptionSettingsFragment;
import te.b_2;

public interface SubscriptionSettingsFragmentMembersInjector extends b_2<SubscriptionSettingsFragment> {
  interface Builder extends b_2.a_2<SubscriptionSettingsFragment> {
  }
}
