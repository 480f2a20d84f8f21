package app.di;

import subscriptions.SubscriptionCartFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionCartFragmentMembersInjector extends AndroidInjector<SubscriptionCartFragment> {
  interface Builder extends AndroidInjector.Factory<SubscriptionCartFragment> {
  }
}
