package app.checkout;

import app.presenter.CouponView;

@SuppressWarnings("ALL")
public final class DeliveryFragmentInjector {

    /**
     * Must run before onCreateView, onStart or onDestroy, which all dereference presenter.
     */
    public static void injectPresenter(DeliveryFragment fragment, CouponView presenter) {
        fragment.presenter = presenter;
    }

}
