package app.screens;

import app.presenter.FendeMexView;

public final class ConfirmPresenterInjector {
  public static void setPresenter(LoadingFragment target, FendeMexView presenter) {
    // Assigns the field directly with no null check. It must run before the view is set up.
    target.presenter = presenter;
  }
}
