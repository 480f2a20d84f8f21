/*
 * Writes the given presenter into the fragment's @Inject presenter field by direct assignment.
 */
package app.favorites;

import app.presenter.FavoritesPresenter;

public final class FavoritesFragmentInjector {
    public FavoritesFragmentInjector() {
    }

    public static void injectPresenter(FavoritesFragment instance, FavoritesPresenter presenter) {
        instance.presenter = presenter;
    }
}
