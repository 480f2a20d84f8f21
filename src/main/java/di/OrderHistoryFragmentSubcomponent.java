package di;

import dagger.android.AndroidInjector;
import order.OrderHistoryFragment;

/**
 * Injector for OrderHistoryFragment. Its Factory creates one per fragment instance.
 */
public interface OrderHistoryFragmentSubcomponent extends AndroidInjector<OrderHistoryFragment> {

    public interface Factory extends AndroidInjector.Factory<OrderHistoryFragment> {
    }
}
