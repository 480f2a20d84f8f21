package app.di;

import app.favorites.FavoritesFragment;
import dagger.android.AndroidInjector;

public interface FavoritesFragmentMembersInjector extends AndroidInjector<FavoritesFragment> {
  interface Builder extends AndroidInjector.Factory<FavoritesFragment> {
  }
}
