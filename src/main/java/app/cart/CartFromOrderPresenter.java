/*
 * Creates a shopping cart from an earlier order and shows the server's feedback.
 * createCartFromOrder shows a loading note and calls the cart service on the IO scheduler,
 * handling the result on the main thread. A successful response closes the loading screen and may
 * show one message, whose type selects between a warning dialog, an error dialog or a plain
 * warning. A failure closes the screen and shows a fixed localized error.
 */
package app.cart;

import com.torlera.core.models.services.CreateShoppingCartFromOrderResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import app.remote.CartService;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;

import app.ui.SimpleMessageView;

import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * The type Cart from order presenter.
 *
 */
public class CartFromOrderPresenter {

    private final SimpleMessageView view;
    private final CartService cartService;

    /**
     * Instantiates a new Cart from order presenter.
     *
     * @param view              the view
     * @param cartService       the cart repository
     */
    @Inject
    public CartFromOrderPresenter(
            SimpleMessageView view,
            CartService cartService
    ) {
        this.view = view;
        this.cartService = cartService;
    }

    private void handleResponseMessages(CreateShoppingCartFromOrderResponse response) throws Throwable {
        view.onBack();

        // A null or empty message list only closes the loading screen and shows nothing more.
        if (response.getMessages() != null && response.getMessages().size() > 0) {
            // Only the first message is shown; any further messages are ignored.
            CreateShoppingCartFromOrderResponse.Message error = response.getMessages().get(0);

            // A message whose type is not "warn", "error" or "info" produces no visible output.
            switch(error.getType()) {
                case "warn":
                    view.showFormError(
                            Localizer.getString("dialog_title_warning"),
                            error.getText(),
                            Localizer.getString("common_ok")
                    );
                    break;
                case "error":
                    view.showFormError(
                            Localizer.getString("subscription_details_error_title"),
                            error.getText(),
                            Localizer.getString("common_ok")
                    );
                    break;
                case "info":
                    // Unlike the other two types, "info" text is shown without a dialog title or
                    // button.
                    view.showWarning(error.getText());
                    break;
            }
        }
    }

    private void onCartFromOrderError(Throwable err) throws Throwable {
        err.printStackTrace();
        // The loading screen is closed before the error dialog is shown, matching the success
        // path.
        view.onBack();

        view.showFormError(
                Localizer.getString("subscription_details_error_title"),
                Localizer.getString("error_add_order_to_cart"),
                Localizer.getString("common_ok")
        );
    }

    public Disposable createCartFromOrder(String token, String orderNumber) {
        view.showNote(Localizer.getString("loading_dialog_add_to_cart_multiple"));

        // The returned Disposable lets the caller cancel the request before either handler runs.
        return cartService.createCartFromOrder(token, orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(
                        (this::handleResponseMessages),
                        (this::onCartFromOrderError)
                );
    }
}
