/*
 * Assigns the given presenter straight to ItemListFragment's package-visible @Inject field.
 */
package app.settings.ui;

import app.presenter.LanguageSelectionView;

public final class ItemListFragmentInjector {

  public static void inject(ItemListFragment itemListFragment,
      LanguageSelectionView dependency_presenter) {
    itemListFragment.presenter = dependency_presenter;
  }
}
