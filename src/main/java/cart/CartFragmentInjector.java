package cart;

import app.presenter.ShoppingCartView2;

public final class CartFragmentInjector {
  public static void setPresenter(final CartFragment instance, final ShoppingCartView2 presenter) {
    // Must run before the fragment creates its view or starts, since both call the presenter.
    instance.presenter = presenter;
  }
}
