/*
 * Sets the fragment's package-visible presenter field directly, without further checks.
 */
package app.screens;

import app.presenter.LoginManagerView;

public final class LoginManagerPresenterInjector {
  public static void setPresenter(LoginManagerFragment target, LoginManagerView presenter) {
    target.presenter = presenter;
  }
}
