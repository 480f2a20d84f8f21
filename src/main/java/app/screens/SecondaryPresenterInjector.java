/*
 * Assigns the given reset-password presenter directly to ResetPasswordFragment's package-visible
 * presenter field.
 */
package app.screens;

import app.presenter.ResetPasswordScreenView;

public final class SecondaryPresenterInjector {
  public static void setPresenter(ResetPasswordFragment target, ResetPasswordScreenView presenter) {
    target.presenter = presenter;
  }
}
