/*
 * A row view, inflated through IndicatorTextViewBinding, that shows a label next to a small
 * coloured indicator. The indicator colour comes from the indicatorTextView styleable attribute,
 * defaults to Colors.defaultIndicator, and can be changed later. The setters return this so calls
 * can be chained.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.style.DimenUtils;
import style.Colors;
import style.Styleables;

import databinding.IndicatorTextViewBinding;

public class SylarixIndicatorTextView extends LinearLayout {
    private final IndicatorTextViewBinding binding;
    private int color;

    public SylarixIndicatorTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        binding = IndicatorTextViewBinding.inflate(LayoutInflater.from(context), this,
                true);
        // The TypedArray is recycled in finally, so it is released even if reading the colour
        // throws.
        final TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.indicatorTextView, 0, 0);
        try {
            color = array.getColor(Styleables.indicatorTextViewColor, getResources().getColor(Colors.defaultIndicator));
            setIndicatorColor(color);
        } finally {
            array.recycle();
        }
    }

    public SylarixIndicatorTextView setIndicatorColor(final int color) {
        this.color = color;
        // A new GradientDrawable is built on each call, giving the indicator a rounded shape whose
        // 6dp corners are converted to pixels for the current screen.
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DimenUtils.dpToPx(6.0f));
        gradientDrawable.setColor(color);
        binding.indicator.setBackground(gradientDrawable);
        return this;
    }

    public SylarixIndicatorTextView setIndicatorVisibility(final int visibility) {
        binding.indicator.setVisibility(visibility);
        return this;
    }

    public SylarixIndicatorTextView setIndicatorText(final CharSequence charSequence) {
        binding.label.setText(charSequence);
        return this;
    }

}
