/*
 * Shows one receipt detail as an icon, a title and an optional subtitle. Both constructors inflate
 * the same binding. setContent fills it from a ReceiptDetail.Detail and shows the subtitle row or
 * not according to the detail's type.
 */
package com.welsaza.android.sylarix.receiptdetail.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torlera.core.models.views.ReceiptDetail;

import receiptdetail.ResourceIds;

import icons.IconFontManager;
import icons.IconBuilder;

import databinding.DetailViewBinding;

public class DetailView extends LinearLayout {
    private final DetailViewBinding binding;

    public DetailView(Context context) {
        super(context);
        binding = DetailViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public DetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DetailViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setContent(ReceiptDetail.Detail detail) {
        // The icon is looked up in the first registered icon source under "wbi-" plus the detail's
        // icon name, so at least one source must exist.
        Drawable icon = new IconBuilder(this.getContext())
                .icon(IconFontManager.getIconSources(this.getContext()).iterator().next().getIcon("wbi-" + detail.getIcon()))
                .color(getContext().getColor(ResourceIds.resourceIdFirst))
                .size(18);

        binding.icon.setImageDrawable(icon);
        binding.title.setText(detail.getTitle());

        if (detail instanceof ReceiptDetail.DetailWithSubtitle) {
            binding.subtitle.setText(((ReceiptDetail.DetailWithSubtitle) detail).getSubtitle());
            binding.subtitle.setVisibility(VISIBLE);
        } else {
            // Hiding the row here matters when the view showed a detail with a subtitle before.
            binding.subtitle.setVisibility(GONE);
        }
    }
}
