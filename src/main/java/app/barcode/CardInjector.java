/*
 * Assigns the presenter straight into CardFragment's package-private @Inject field, which works
 * because both classes are in app.barcode.
 */
package app.barcode;

import app.presenter.ProfileCardsScreenView;

public final class CardInjector {
    public static void injectPresenter(CardFragment fragment, ProfileCardsScreenView presenter) {
        fragment.presenter = presenter;
    }
}
