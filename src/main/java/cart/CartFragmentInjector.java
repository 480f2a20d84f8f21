package cart;

import app.presenter.ChooseCartView;

public final class CartFragmentInjector {
  public static void setPresenter(final CartFragment instance, final ChooseCartView presenter) {
    // Must run before the fragment creates its view or starts, since both call the presenter.
    instance.presenter = presenter;
  }
}
