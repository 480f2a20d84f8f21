/*
 * Assigns the presenter straight into BonusBookFragment's package-private @Inject field, which
 * works because both classes are in app.barcode.
 */
package app.barcode;

import app.presenter.BonusBookDetailView;

public final class BonusBookInjector {
    public static void injectPresenter(BonusBookFragment fragment, BonusBookDetailView
            presenter) {
        fragment.presenter = presenter;
    }
}
