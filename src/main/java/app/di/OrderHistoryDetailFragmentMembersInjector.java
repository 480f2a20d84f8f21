package app.di;

import app.order.ui.OrderHistoryDetailFragment;
import dagger.android.AndroidInjector;

public interface OrderHistoryDetailFragmentMembersInjector extends AndroidInjector<OrderHistoryDetailFragment> {
  interface Builder extends AndroidInjector.Factory<OrderHistoryDetailFragment> {
  }
}
