/*
 * LinearLayout row that inflates an image-and-text item into itself and shows a description beside
 * a small tick icon.
 */
package app.contract;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.list.ImageTextItemBinding;

import icons.BrandIconFont;

import resourceids.ThemeIds;

public class ContractItemView extends LinearLayout {
    ImageTextItemBinding binding;

    public ContractItemView(Context context) {
        super(context);

        // With attachToParent true, the inflated layout becomes a child of this view.
        binding = ImageTextItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static ContractItemView create(Context context) {
        return new ContractItemView(context);
    }

    public void bindDescription(String value) {
        com.mikepenz.iconics.IconicsDrawable builder = new com.mikepenz.iconics.IconicsDrawable(getContext());
        // A new 12dp icon, coloured from the theme resource, is built on every bind.
        binding.iconImage.setImageDrawable(builder
            .icon(BrandIconFont.IconName.interface_circle_tick_a)
            .colorRes(ThemeIds.themeStyleId)
            .sizeDp(12));
        binding.labelText.setText(value);
    }

}
