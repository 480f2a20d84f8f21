package app.ui.shippingaddress;

import presenters.ShippingAddressDetailPresenter;

public final class ShippingAddressDetailInjector {
    /**
     * Sets the package-private presenter field. This must happen before onCreateView, because
     * setupView calls the presenter.
     */
    public static void inject(ShippingAddressDetailFragment injectTarget, ShippingAddressDetailPresenter injectionSource) {
        injectTarget.presenter = injectionSource;
    }
}
