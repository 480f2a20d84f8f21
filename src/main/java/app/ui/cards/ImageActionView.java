/*
 * Shows an image sized to the screen width above a title, with one action button. The setters
 * return this so callers can chain them after create. A button click goes to an ActionListener
 * that receives no arguments.
 */
package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import ui.layouts.ImageActionBinding;

public class ImageActionView extends LinearLayout {

    private final ImageActionBinding binding;

    public ImageActionView(Context context) {
        super(context);
        binding = ImageActionBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static ImageActionView create(Context context) {
        return new ImageActionView(context);
    }

    /**
     * The clicked view is ignored; the listener is told only that the action happened.
     */
    private static void dispatchClick(ActionListener listener, View view) {
        listener.onClick();
    }

    public ImageActionView setImageAndTitle(String url, String title) {
        binding.image.setLayoutParams(getImageLayoutParamsForAspectRatio());
        Glide.with(getContext()).load(url).into(binding.image);
        binding.title.setText(title);
        return this;
    }

    // Image height is 40% of the screen width
    private LayoutParams getImageLayoutParamsForAspectRatio() {
        // The height is 40% of the display width; for example, a screen 1080 px wide gives an
        // image 432 px high at full width.
        final int targetHeight = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.4f);
        return new LayoutParams(LayoutParams.MATCH_PARENT, targetHeight);
    }

    public ImageActionView setOnActionClickListener(ActionListener listener) {
        // A null listener is stored without error, but the first click then throws a
        // NullPointerException.
        binding.actionButton.setOnClickListener(v -> dispatchClick(listener, v));
        return this;
    }

    public ImageActionView setActionEnabled(boolean enabled) {
        binding.actionButton.setEnabled(enabled);
        return this;
    }

    public ImageActionView setActionText(String text) {
        binding.actionButton.setText(text);
        return this;
    }

    public static interface ActionListener {
        void onClick();
    }
}
