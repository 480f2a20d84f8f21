/*
 * Assigns the presenter to the detail fragment's package-private field without a container.
 */
package app.ui.shippingaddress;

import app.presenter.ShippingAddressEditPresenter;

public final class ShippingAddressDetailInjector {
    public static void inject(ShippingAddressDetailFragment injectTarget, ShippingAddressEditPresenter injectionSource) {
        injectTarget.presenter = injectionSource;
    }
}
