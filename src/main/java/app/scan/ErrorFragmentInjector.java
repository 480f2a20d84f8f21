/*
 * Assigns the MultipleProductView straight into the ProductListFragment's presenter field; nothing
 * else happens.
 */
package app.scan;

import app.presenter.MultipleProductView;

public final class ErrorFragmentInjector {
    public static void injectPresenter(ProductListFragment instance, MultipleProductView presenter) {
        instance.presenter = presenter;
    }
}
