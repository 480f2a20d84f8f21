/*
 * Sets a ChooseCartFragment's presenter field directly on a given instance.
 */
package cart;

import app.presenter.ChooseCartView;

public final class ChooseCartFragmentInjector {
  public static void setPresenter(final ChooseCartFragment instance, final ChooseCartView presenter) {
    instance.presenter = presenter;
  }
}
