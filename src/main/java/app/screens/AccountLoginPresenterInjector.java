/*
 * Assigns the given presenter directly to AccountLoginFragment's package-visible presenter field.
 */
package app.screens;

import app.presenter.LoginTypeScreenView;

public final class AccountLoginPresenterInjector {
  public static void setPresenter(AccountLoginFragment target, LoginTypeScreenView presenter) {
    target.presenter = presenter;
  }
}
