/*
 * Builds the cart coupon row in code: a vertical LinearLayout with a title above a horizontal row
 * holding a single-line EditText and a Button. bind fills these views from a CartCouponItem and
 * wires the button. A TextWatcher, set up once in the constructor, forwards typed text to
 * whichever listener the latest bind stored. The updating flag, raised by bind around its own
 * setText, keeps the watcher from reporting that text as user input.
 */
package app.ui.cards;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlera.core.models.presenters.CartCouponState;
import com.torlera.core.models.views.CartDisplayItem.CartCouponItem;

/**
 * Coupon row of the cart: a title, a code field and a button. While a coupon is applied
 * (display mode SUCCESS) the field shows that code and the button removes it.
 */
public class InputView extends LinearLayout {

    /**
     * The cart screens implement the calls they use; the others do nothing.
     */
    public interface InputListener {
        default void onVoucherEntered(String voucherCode) {
        }

        default void onFastEntryCodeEntered(String fastEntryCode) {
        }

        default void onTextChanged(String text) {
        }

        default void onInputConfirmed(String inputText) {
        }

        default void onCouponRemoveClicked(String couponCode) {
        }

        default void onInputChanged(String inputText) {
        }
    }

    private final TextView titleView;
    private final EditText inputView;
    private final Button actionButton;
    private InputListener listener;
    /**
     * True only while bind is writing the field's text.
     */
    private boolean updating;

    public static InputView create(Context context) {
        return new InputView(context);
    }

    public InputView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        inputView = new EditText(context);
        inputView.setSingleLine(true);
        // Width 0 with weight 1 makes the field take all the row width the button leaves over.
        row.addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionButton = new Button(context);
        row.addView(actionButton);
        addView(row);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set by bind is not reported as typed input.
                if (listener != null && !updating) {
                    // Both callbacks get the same full field text, once per edit.
                    listener.onTextChanged(s.toString());
                    listener.onInputChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void bind(CartCouponItem item, InputListener listener) {
        this.listener = listener;
        // Only SUCCESS together with a non-null current code counts as applied. SUCCESS without a
        // code still shows the item's editable input text.
        boolean applied = item.getDisplayMode() == CartCouponState.CouponDisplayMode.SUCCESS
                && item.getCurrentCouponCode() != null;
        // setText is the call here that fires the watcher; the flag is cleared right after, so
        // later typing is reported again.
        updating = true;
        titleView.setText(item.getTitle());
        inputView.setHint(item.getPlaceholder());
        inputView.setText(applied ? item.getCurrentCouponCode() : item.getInputText());
        inputView.setEnabled(!applied);
        updating = false;
        actionButton.setText(item.getButtonTitle());
        // The handler keeps the applied state and item from this bind until a later bind replaces
        // it. It calls the listener passed here without a null check, so clicks need a non-null
        // listener.
        actionButton.setOnClickListener(v -> {
            if (applied) {
                listener.onCouponRemoveClicked(item.getCurrentCouponCode());
            } else {
                // Reads the field at click time, so whatever was typed after bind is sent, first
                // as a voucher and then as confirmed input.
                String code = inputView.getText().toString();
                listener.onVoucherEntered(code);
                listener.onInputConfirmed(code);
            }
        });
    }
}
