/*
 * Builds a dialog footer from an inflated layout and configures it with chained setters, each
 * returning the same instance so calls can follow create in one expression. Button taps go through
 * two static helpers to a ConfirmCallback: the primary button calls onPrimary and the secondary
 * button calls onSecondary.
 */
package dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.AppExpiredBinding;

import callbacks.ConfirmCallback;

public class DialogFooterView extends LinearLayout {
    /**
     * Inflated once in the constructor and attached to this view, so every setter writes into the
     * same layout.
     */
    private AppExpiredBinding binding;

    public DialogFooterView(Context context) {
        super(context);
        binding = AppExpiredBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static DialogFooterView create(Context context) {
        return new DialogFooterView(context);
    }

    private static void onPrimaryClick(ConfirmCallback callback, View view) {
        callback.onPrimary();
    }

    private static void onSecondaryClick(ConfirmCallback callback, View view) {
        callback.onSecondary();
    }

    public DialogFooterView withPadding(int start, int top, int end, int bottom) {
        binding.rootLayout.setPadding(start, top, end, bottom);
        return this;
    }

    public DialogFooterView setMessage(String message) {
        binding.description.setText(message);
        return this;
    }

    /**
     * The listener captures the callback and calls it only on a tap, so a null callback fails at
     * click time rather than here.
     */
    public DialogFooterView setPrimaryButton(String text, ConfirmCallback callback) {
        binding.downloadButton.setText(text);
        binding.downloadButton.setOnClickListener(view -> {
            onPrimaryClick(callback, view);
        });
        return this;
    }

    public DialogFooterView setSecondaryButton(String text, ConfirmCallback callback) {
        // Null text hides the second button with GONE, which removes its space. Any non-null text,
        // even an empty one, shows the button.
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

    public DialogFooterView setFootnote(String text) {
        binding.title.setText(text);
        return this;
    }
}
