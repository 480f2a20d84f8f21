/*
 * Builds a receipt payment result screen from an amount and a success flag. updateButton stores
 * both and shows a success or failure model; trackScreen and showAlternate read the stored values,
 * so they should follow updateButton, before which success is false and amount null.
 */
package app.presenter;

import com.torlera.core.models.views.ReceiptPaymentResult;

import java.text.MessageFormat;

import app.shop.Strings;

import app.contracts.ThemeColors;

import app.remote.Analytics;

import app.ui.PaymentResultView;

public class ReceiptPaymentResultPresenter implements ReceiptPaymentResultView {

    private final PaymentResultView view;
    private final ThemeColors formatter;
    private final Analytics tracker;

    String amount;
    boolean success;

    @javax.inject.Inject
    public ReceiptPaymentResultPresenter(PaymentResultView view,
                                         ThemeColors formatter,
                                         Analytics tracker) {
        this.view = view;
        this.formatter = formatter;
        this.tracker = tracker;
    }

    @Override
    public void trackScreen() {
        String screenName = "ReceiptPaymentResult";
        // The outcome goes to the tracker as a second value next to the screen name.
        String screenClass = success ? "success" : "failure";
        tracker.applyCoupons(screenName, screenClass);
    }

    @Override
    public void updateButton(String amount, boolean success) {
        this.amount = amount;
        this.success = success;
        String icon = success ? "interface_circle_tick" : "interface_circle_cross";
        String iconColor = success ? formatter.positiveColor() : formatter.negativeColor();
        String heading = success ? Strings.getString("receipt_payment_heading_success") : Strings.getString("receipt_payment_heading_failure");
        // Only the success text uses the amount, as MessageFormat argument 0 of the localized
        // pattern.
        String text = success ?
                MessageFormat.format(Strings.getString("receipt_payment_message_success"), amount) :
                Strings.getString("receipt_payment_message_failure");
        String buttonLabel = success ? Strings.getString("order_success_back_home") : Strings.getString("STR_CONFIG_REQUIRED_TRY_AGAIN");
        String buttonStyle = success ? "ctaButtonSecondary" : "ctaButton";
        view.showPaymentResult(new ReceiptPaymentResult()
                .setIcon(icon)
                .setIconColor(iconColor)
                .setHeading(heading)
                .setText(text)
                .setButtonLabel(buttonLabel)
                .setButtonStyle(buttonStyle));
    }

    @Override
    public void showAlternate() {
        // After success this shows the pending state; after failure it passes the stored amount to
        // the view.
        if (success) {
            view.showPaymentPending();
        } else {
            view.showPaymentMessage(amount);
        }
    }

}
