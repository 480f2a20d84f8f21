/*
 * Typed dagger-android injector contract for CardListFragment, with a nested factory interface for
 * the same type.
 */
package app.di;

import app.ui.CardListFragment;
import dagger.android.AndroidInjector;

public interface CardListFragmentMembersInjector extends AndroidInjector<CardListFragment> {
  interface Builder extends AndroidInjector.Factory<CardListFragment> {
  }
}
