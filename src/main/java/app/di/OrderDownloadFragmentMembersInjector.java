package app.di;

import app.order.ui.OrderDownloadFragment;
import te.b_2;

public interface OrderDownloadFragmentMembersInjector extends b_2<OrderDownloadFragment> {
  interface Builder extends b_2.a_2<OrderDownloadFragment> {
  }
}
