/*
 * Assigns the given presenter directly to LoginFragment's package-visible presenter field.
 */
package app.screens;

import app.presenter.PasswordLoginView;

public final class PasswordLoginPresenterInjector {
  public static void setPresenter(LoginFragment target, PasswordLoginView presenter) {
    target.presenter = presenter;
  }
}
