/*
 * Shows one receipt summary line as a title and a value. setContent copies both texts from the
 * item and applies the item's style name to the value, so each call can restyle the value.
 */
package com.welsaza.android.sylarix.receiptdetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torlera.core.models.views.ReceiptDetail;

import databinding.SummaryItemViewBinding;

public class SummaryItemView extends LinearLayout {
    private final SummaryItemViewBinding binding;

    public SummaryItemView(Context context) {
        super(context);
        binding = SummaryItemViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public SummaryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SummaryItemViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setContent(ReceiptDetail.SummaryItem item) {
        binding.title.setText(item.getTitle());
        binding.value.setText(item.getValue());
        binding.value.setStyle(item.getStyle());
    }
}
