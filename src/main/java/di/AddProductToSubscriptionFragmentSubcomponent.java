/*
 * Dagger subcomponent that injects AddProductToSubscriptionFragment using
 * ScreenModule.AddProductToSubscriptionFragmentBindings; its Factory builds a subcomponent from
 * the fragment instance it is given.
 */
package di;

import dagger.android.AndroidInjector;
import subscriptions.AddProductToSubscriptionFragment;
import dagger.Subcomponent;
import app.di.ScreenModule;

@Subcomponent(modules = ScreenModule.AddProductToSubscriptionFragmentBindings.class)
public interface AddProductToSubscriptionFragmentSubcomponent extends AndroidInjector<AddProductToSubscriptionFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddProductToSubscriptionFragment> {
    }
}
