/*
 * Sets the fragment's presenter field directly from the fragment's own package.
 */
package app.screens;

import app.presenter.QrCodeLoginView;

public final class QrCodeLoginPresenterInjector {
  public static void setPresenter(QrCodeLoginFragment target, QrCodeLoginView presenter) {
    target.presenter = presenter;
  }
}
