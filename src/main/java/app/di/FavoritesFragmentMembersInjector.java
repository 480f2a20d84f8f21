package app.di;

import app.favorites.FavoritesFragment;
import te.b_2;

public interface FavoritesFragmentMembersInjector extends b_2<FavoritesFragment> {
  interface Builder extends b_2.a_2<FavoritesFragment> {
  }
}
