package ui.infolist;

import app.presenter.DisplayItemView3;

public final class InfoListFragmentInjector {
  /**
   * Writes the package-private field directly. Call this before the fragment's lifecycle starts.
   */
  public static void inject(InfoListFragment fragment, DisplayItemView3 delegate) {
    fragment.presenter = delegate;
  }
}
