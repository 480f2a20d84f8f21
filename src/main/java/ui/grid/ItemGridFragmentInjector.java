/*
 * Assigns the given presenter straight to ItemGridFragment's package-visible @Inject field.
 */
package ui.grid;

import app.presenter.FinderOverviewScreenView;

public final class ItemGridFragmentInjector {

  public static void inject(ItemGridFragment itemGridFragment,
      FinderOverviewScreenView dependency_presenter) {
    itemGridFragment.presenter = dependency_presenter;
  }
}
