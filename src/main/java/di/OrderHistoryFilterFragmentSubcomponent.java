/*
 * Dagger subcomponent that injects OrderHistoryFilterFragment using
 * ScreenModule.OrderHistoryFilterFragmentBindings; its Factory builds one per given fragment.
 */
package di;

import dagger.android.AndroidInjector;
import app.order.ui.OrderHistoryFilterFragment;
import dagger.Subcomponent;
import app.di.ScreenModule;

@Subcomponent(modules = ScreenModule.OrderHistoryFilterFragmentBindings.class)
public interface OrderHistoryFilterFragmentSubcomponent extends AndroidInjector<OrderHistoryFilterFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderHistoryFilterFragment> {
    }
}
