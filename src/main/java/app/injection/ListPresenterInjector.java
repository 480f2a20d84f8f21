package app.injection;

import app.presenter.MessageView2;

public final class ListPresenterInjector {
  /**
   * Replaces any earlier presenter; the field must be visible from this package.
   */
  public static void inject(PlantDetailFragment target, MessageView2 presenter) {
    target.presenter = presenter;
  }
}
