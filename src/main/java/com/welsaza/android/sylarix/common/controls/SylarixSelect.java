/*
 * Shows a select-style row made of a text label and a fixed downward icon, styled from the app's
 * style configuration. The constructor inflates the binding into this view, then sets the default
 * background and, outside edit mode, an icon in the primary colour from StyleConfig. setText
 * formats and shows the label. onAttachedToWindow sizes the label from the parent's width rule.
 * setEnabled switches the background, text and icon between the active and the inactive look.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import icons.BrandIconFont;

import app.style.BackgroundDrawables;
import app.style.ColorResources;
import app.style.StyleConfig;
import app.style.TextFormatter;

import databinding.SylarixSelectBinding;

import icons.IconBuilder;

public class SylarixSelect extends LinearLayout {

    private final SylarixSelectBinding binding;

    public SylarixSelect(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.binding = SylarixSelectBinding.inflate(LayoutInflater.from(context), this, true);
        applyDefaultStyle();
    }

    private void applyDefaultStyle() {
        binding.container.setBackgroundResource(BackgroundDrawables.selectBackground);
        if(!isInEditMode()) {
            setIcon(Color.parseColor(StyleConfig.getPrimaryColor()));
        }
    }

    /**
     * Builds a new 16-unit icon drawable on each call; only the colour changes between calls.
     */
    private void setIcon(int color) {
        binding.icon.setImageDrawable(new IconBuilder(getContext())
                .icon(BrandIconFont.IconName.interface_bottom)
                .size(16)
                .color(color));
    }

    /**
     * Returns this so calls can be chained; text must not be null, because toString is called on
     * it.
     */
    public SylarixSelect setText(CharSequence text) {
        binding.text.setText(TextFormatter.format(text.toString()));
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (binding.getRoot().getParent() instanceof ViewGroup) {
            // A wrap-content parent (width -2) makes the label wrap its text too. Any other width,
            // fixed or match-parent, gives the label width 0 and weight 1, so it fills the space
            // left beside the icon.
            int maxLabelWidth = ((ViewGroup) binding.getRoot().getParent()).getLayoutParams().width;
            if (maxLabelWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                binding.text.setLayoutParams(new LayoutParams(maxLabelWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                binding.text.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.getRoot().setEnabled(enabled);

        // When disabled, text and icon share this one inactive colour; when enabled, the text
        // takes the style's defaultText colour.
        int inactiveColor = getResources().getColor(ColorResources.inactive);

        // background
        binding.container.setBackgroundResource(enabled ? BackgroundDrawables.selectBackground : BackgroundDrawables.selectBackgroundDisabled);

        // text
        binding.text.setTextColor(enabled ? Color.parseColor(StyleConfig.getTextColor("defaultText")) : inactiveColor);

        // icon
        setIcon(enabled ? Color.parseColor(StyleConfig.getPrimaryColor()) : inactiveColor);
    }
}
