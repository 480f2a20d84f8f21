package app.screens;

import app.presenter.LoginManagerView;

public final class CategoryListPresenterInjector {
  public static void setPresenter(CategoryListFragment target, LoginManagerView presenter) {
    // Assigns the field directly with no null check. It must run before the view is set up.
    target.presenter = presenter;
  }
}
