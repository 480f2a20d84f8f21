package app.di;

import app.order.ui.OrderDownloadFragment;
import dagger.android.AndroidInjector;

public interface OrderDownloadFragmentMembersInjector extends AndroidInjector<OrderDownloadFragment> {
  interface Builder extends AndroidInjector.Factory<OrderDownloadFragment> {
  }
}
