package app.di;

import app.order.ui.OrderHistoryDetailFragment;
import te.b_2;

public interface OrderHistoryDetailFragmentMembersInjector extends b_2<OrderHistoryDetailFragment> {
  interface Builder extends b_2.a_2<OrderHistoryDetailFragment> {
  }
}
