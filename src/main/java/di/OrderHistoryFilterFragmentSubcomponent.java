package di;

import dagger.android.AndroidInjector;
import app.order.ui.OrderHistoryFilterFragment;

/**
 * Injector for OrderHistoryFilterFragment. Its Factory creates one per fragment instance.
 */
public interface OrderHistoryFilterFragmentSubcomponent extends AndroidInjector<OrderHistoryFilterFragment> {

    public interface Factory extends AndroidInjector.Factory<OrderHistoryFilterFragment> {
    }
}
