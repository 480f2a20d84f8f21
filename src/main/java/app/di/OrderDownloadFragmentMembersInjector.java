/*
 * Dagger subcomponent that injects an OrderDownloadFragment's members, resolving them through
 * ScreenModule.OrderDownloadFragmentBindings and the bindings of the parent graph.
 */
package app.di;

import app.order.ui.OrderDownloadFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.OrderDownloadFragmentBindings.class)
public interface OrderDownloadFragmentMembersInjector extends AndroidInjector<OrderDownloadFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<OrderDownloadFragment> {
  }
}
