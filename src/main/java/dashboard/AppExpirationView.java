package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.AppExpiredBinding;

import callbacks.ConfirmCallback;

/**
 * Chainable footer over the AppExpiredBinding layout; each setter returns this.
 */
public class AppExpirationView extends LinearLayout {
    private AppExpiredBinding binding;

    public AppExpirationView(Context context) {
        super(context);
        binding = AppExpiredBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static AppExpirationView create(Context context) {
        return new AppExpirationView(context);
    }

    private static void onPrimaryClick(ConfirmCallback callback, View view) {
        callback.onPrimary();
    }

    private static void onSecondaryClick(ConfirmCallback callback, View view) {
        callback.onSecondary();
    }

    public AppExpirationView withPadding(int start, int top, int end, int bottom) {
        binding.rootLayout.setPadding(start, top, end, bottom);
        return this;
    }

    public AppExpirationView setMessage(String message) {
        binding.description.setText(message);
        return this;
    }

    /**
     * The callback is only used on click, so a null callback fails at tap time, not here.
     */
    public AppExpirationView setPrimaryButton(String text, ConfirmCallback callback) {
        binding.downloadButton.setText(text);
        binding.downloadButton.setOnClickListener(view -> {
            onPrimaryClick(callback, view);
        });
        return this;
    }

    /**
     * A null text hides the remind button. A listener from an earlier call stays attached but
     * cannot be reached while the button is hidden.
     */
    public AppExpirationView setSecondaryButton(String text, ConfirmCallback callback) {
        if (text != null) {
            binding.remindButton.setVisibility(VISIBLE);
            binding.remindButton.setText(text);
            binding.remindButton.setOnClickListener(view -> {
                onSecondaryClick(callback, view);
            });
        } else {
            binding.remindButton.setVisibility(GONE);
        }
        return this;
    }

    public AppExpirationView setFootnote(String text) {
        binding.title.setText(text);
        return this;
    }
}
