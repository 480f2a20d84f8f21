package app.screens;

import app.presenter.ShoppingCartView;

public final class GarneToPresenterInjector {
  public static void setPresenter(GarneToFragment target, ShoppingCartView presenter) {
    // Assigns the field directly with no null check. It must run before the view is set up.
    target.presenter = presenter;
  }
}
