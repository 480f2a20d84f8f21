package app.di;

import subscriptions.SubscriptionDetailFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionDetailFragmentMembersInjector extends AndroidInjector<SubscriptionDetailFragment> {
  interface Builder extends AndroidInjector.Factory<SubscriptionDetailFragment> {
  }
}
