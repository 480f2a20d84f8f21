/*
 * Writes the given presenter straight into the fragment's package-visible presenter field.
 */
package app.order.ui;

import app.presenter.DownloadPresenter;

public final class DownloadPresenterInjector {
  public static void inject(DownloadFragment fragment, DownloadPresenter presenter) {
    fragment.presenter = presenter;
  }
}
