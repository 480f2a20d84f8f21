/*
 * Dagger subcomponent that injects an OrderHistoryDetailFragment's members, drawing on
 * ScreenModule.OrderHistoryDetailFragmentBindings and on the bindings exposed by its parent
 * component.
 */
package app.di;

import app.order.ui.OrderHistoryDetailFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.OrderHistoryDetailFragmentBindings.class)
public interface OrderHistoryDetailFragmentMembersInjector extends AndroidInjector<OrderHistoryDetailFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<OrderHistoryDetailFragment> {
  }
}
