/*
 * Builds a LinearLayout showing a warning icon with a title and a message. setTexts rebuilds the
 * tinted icon on each call, fills in the texts and returns this view for chaining.
 */
package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import icons.BrandIconFont;

import values.ColorResIds;
import values.IntegerResIds;

import bindings.WarningViewBinding;

import icons.IconBuilder;

public class WarningView extends LinearLayout {

    private final WarningViewBinding binding;

    public static WarningView create(Context context) {
        return new WarningView(context);
    }

    public WarningView(Context context) {
        super(context);
        binding = WarningViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The icon takes its tint from a color resource and its size from an integer resource, and it
     * is rebuilt on every call.
     */
    public WarningView setTexts(String title, String message) {

        // icon
        binding.warningIcon.setImageDrawable(
                new IconBuilder(getContext())
                        .setIcon(BrandIconFont.IconName.web_warning)
                        .setTintRes(ColorResIds.warning)
                        .setSize(getResources().getInteger(IntegerResIds.iconSize)));

        // texts
        binding.titleText.setText("");
        // Clearing both fields first means a null argument leaves that field blank instead of
        // keeping earlier text.
        binding.messageText.setText("");
        if (title != null) binding.titleText.setText(title);
        if (message != null) binding.messageText.setText(message);

        return this;
    }
}
