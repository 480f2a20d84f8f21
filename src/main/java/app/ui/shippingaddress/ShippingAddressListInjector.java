/*
 * Assigns the presenter to the list fragment's package-private field without a container.
 */
package app.ui.shippingaddress;

import app.presenter.ShippingAddressListView;

public final class ShippingAddressListInjector {
    public static void inject(ShippingAddressListFragment injectTarget, ShippingAddressListView injectionSource) {
        injectTarget.presenter = injectionSource;
    }
}
