package di;

import dagger.android.AndroidInjector;
import app.favorites.FavoritesFragment;

/**
 * Injector for FavoritesFragment. Its Factory creates one injector per fragment instance.
 */
public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {

    public interface Factory extends AndroidInjector.Factory<FavoritesFragment> {
    }
}
