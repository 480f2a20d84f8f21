/*
 * Callbacks for choosing between a local and a remote shopping cart, plus minimize, mobile,
 * monitor and start events.
 */
package app.presenter;

import com.torlera.core.models.services.GetShoppingCartResponse;

public interface ChooseCartView extends PresenterLifecycle {

    void loadCarts(GetShoppingCartResponse localCart, GetShoppingCartResponse remoteCart);

    void onMinimizeClicked();

    void onMobileClicked();

    void onMonitorClicked();

    void onStart();
}
