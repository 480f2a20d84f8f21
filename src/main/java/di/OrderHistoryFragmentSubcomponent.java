/*
 * Dagger subcomponent that injects OrderHistoryFragment with
 * ScreenModule.OrderHistoryFragmentBindings; its Factory builds one per given fragment.
 */
package di;

import dagger.android.AndroidInjector;
import order.OrderHistoryFragment;
import dagger.Subcomponent;
import app.di.ScreenModule;

@Subcomponent(modules = ScreenModule.OrderHistoryFragmentBindings.class)
public interface OrderHistoryFragmentSubcomponent extends AndroidInjector<OrderHistoryFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderHistoryFragment> {
    }
}
