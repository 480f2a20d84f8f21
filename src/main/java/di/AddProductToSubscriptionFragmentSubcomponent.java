package di;

import dagger.android.AndroidInjector;
import subscriptions.AddProductToSubscriptionFragment;

/**
 * Injector for AddProductToSubscriptionFragment. Its Factory creates one per fragment instance.
 */
public interface AddProductToSubscriptionFragmentSubcomponent extends AndroidInjector<AddProductToSubscriptionFragment> {

    public interface Factory extends AndroidInjector.Factory<AddProductToSubscriptionFragment> {
    }
}
