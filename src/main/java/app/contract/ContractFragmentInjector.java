/*
 * Assigns the fragment's package-private presenter field directly from outside the fragment.
 */
package app.contract;

import app.presenter.ViewLifecycle;

public final class ContractFragmentInjector {
    public static void injectPresenter(ContractFragment fragment, ViewLifecycle presenter) {
        fragment.presenter = presenter;
    }
}
