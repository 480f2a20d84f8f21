package app.presenter;

import app.remote.CartService;

/**
 * Only work is calling reset on the cart service at destroy.
 */
public class SimplePresenter implements DetailLifecycle {

    private final CartService navigator;

    public SimplePresenter(final CartService navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onDestroy() {
        this.navigator.reset();
    }
}
