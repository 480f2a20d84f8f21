/*
 * Dagger subcomponent that injects FavoritesFragment. It lists no modules, so every binding must
 * come from its parent component or from injectable constructors.
 */
package di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.favorites.FavoritesFragment;

@Subcomponent
public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FavoritesFragment> {
    }
}
