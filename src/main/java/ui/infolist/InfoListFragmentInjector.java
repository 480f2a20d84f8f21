/*
 * Sets the fragment's injected presenter field to the given delegate.
 */
package ui.infolist;

import app.presenter.LastViewedListView;

public final class InfoListFragmentInjector {
  public static void inject(InfoListFragment fragment, LastViewedListView delegate) {
    fragment.presenter = delegate;
  }
}
