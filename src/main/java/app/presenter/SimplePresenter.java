/*
 * Presenter with a single lifecycle duty: when destroyed, it resets the injected cart service,
 * keeping no state of its own.
 */
package app.presenter;

import app.remote.CartService;
import javax.inject.Inject;

public class SimplePresenter implements DetailLifecycle {

    private final CartService navigator;

    @Inject
    public SimplePresenter(final CartService navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onDestroy() {
        this.navigator.reset();
    }
}
