/*
 * A linear layout that shows a title, a value, a list of subtitles and a table of name/value
 * details, all from an inflated binding. Each setter returns the view so calls can be chained.
 * Subtitles and detail rows are rebuilt from scratch on every call and styled from StyleConfig
 * entries.
 */
package com.welsaza.android.sylarix.wuerthapp.views.displayitemviews;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.torlera.core.models.views.CartSummary;

import app.style.StyleConfig;
import app.style.TextFormatter;
import layouts.SummaryViewBinding;

import java.util.List;

public class SummaryView extends LinearLayout {
    /**
     * Inflated and attached to this layout in both constructors; it holds every child view the
     * setters fill.
     */
    private final SummaryViewBinding binding;

    public SummaryView(Context context) {
        super(context);
        this.binding = SummaryViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static SummaryView create(Context context) {
        return new SummaryView(context);
    }

    public SummaryView setContentVisibility(int visibility) {
        this.binding.contentView.setVisibility(visibility);
        return this;
    }

    public SummaryView setSubtitles(List<String> list) {
        // Earlier subtitles are always removed; a null list leaves the container empty.
        this.binding.subtitlesContainer.removeAllViews();
        if (list == null) {
            return this;
        }
        for (String str : list) {
            SylarixTextView textView = new SylarixTextView(getContext(), StyleConfig.getFontFamily("subtitle"));
            textView.setTextSize(StyleConfig.getFontSize("subtitle").floatValue());
            // Color.parseColor throws if the configured colour string is not a valid colour.
            textView.setTextColor(Color.parseColor(StyleConfig.getTextColor("subtitle")));
            textView.setText(TextFormatter.format(str));
            // This makes links in the formatted text clickable.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            this.binding.subtitlesContainer.addView(textView);
        }
        return this;
    }

    public SummaryView setTitle(String str) {
        this.binding.titleView.setText(str);
        return this;
    }

    public SummaryView setTextColors(int color) {
        this.binding.titleView.setTextColor(color);
        this.binding.valueView.setTextColor(color);
        return this;
    }

    public SummaryView setValue(String str) {
        this.binding.valueView.setText(str);
        return this;
    }

    public SummaryView setDetails(List<CartSummary.Detail> list) {
        // Every row except the last child is removed; for example, 4 children leave 1. The table
        // must hold at least one child.
        this.binding.detailsTable.removeViews(0, this.binding.detailsTable.getChildCount() - 1);
        if (list == null) {
            return this;
        }
        for (CartSummary.Detail detail : list) {
            TableRow row = new TableRow(getContext());
            SylarixTextView nameView = new SylarixTextView(getContext(), StyleConfig.getFontFamily("defaultText"));
            nameView.setTextSize(StyleConfig.getFontSize("defaultText").floatValue());
            nameView.setTextColor(Color.parseColor(StyleConfig.getTextColor("defaultText")));
            nameView.setText(detail.getName());
            // Width 0 with weight 1 lets the name fill the remaining width, while the value wraps
            // its content; the two cells are separated by 3 px margins.
            TableRow.LayoutParams params = new TableRow.LayoutParams(0, -2, 1.0f);
            params.setMargins(0, 0, 3, 0);
            row.addView(nameView, params);
            SylarixTextView valueView = new SylarixTextView(getContext(), StyleConfig.getFontFamily("defaultText"));
            valueView.setTextSize(StyleConfig.getFontSize("defaultText").floatValue());
            valueView.setTextColor(Color.parseColor(StyleConfig.getTextColor("defaultText")));
            valueView.setText(detail.getValue());
            valueView.setGravity(Gravity.END);
            TableRow.LayoutParams params2 = new TableRow.LayoutParams(-2, -2);
            params2.setMargins(3, 0, 0, 0);
            row.addView(valueView, params2);
            // New rows are inserted before the last child, so that child stays at the bottom, and
            // rows keep the order of the list.
            this.binding.detailsTable.addView(row, this.binding.detailsTable.getChildCount() - 1);
        }
        return this;
    }

    /**
     * Used when the view is inflated from XML; it inflates the same binding as the other
     * constructor.
     */
    public SummaryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.binding = SummaryViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
