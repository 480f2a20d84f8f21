package app.screens;

import app.presenter.QrCodeLoginView;

public final class ConfirmPresenterInjector {
  public static void setPresenter(LoadingFragment target, QrCodeLoginView presenter) {
    // Assigns the field directly with no null check. It must run before the view is set up.
    target.presenter = presenter;
  }
}
