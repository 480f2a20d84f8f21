/*
 * A compound view for choosing an amount from one number picker and, optionally, a packaging unit
 * from a second picker whose labels map by index to EAN codes. The setters return this, so they
 * can be chained after create. While the view is attached, a global layout listener gives the EAN
 * spacer and the unit label a top margin equal to the first label's height. getEan and
 * getPackagingUnit read the second picker's index into the arrays from setEanValues; until that is
 * called they return null and -1.
 */
package app.sylarix.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.torlera.core.models.services.helpers.QuantityUnit;

import app.style.DimenUtils;
import app.style.TextFormatter;
import ui.layouts.QuantityPickerBinding;

public class QuantityPicker extends LinearLayout {
    private final QuantityPickerBinding binding;
    private String[] packagingUnits;
    private String[] eanValues;
    /**
     * Held in a field so that the same instance can be removed in onDetachedFromWindow.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> updateMargins();

    public QuantityPicker(Context context) {
        super(context);

        // Inflating with attachToParent set to true adds the layout's views as children of this
        // picker.
        binding = QuantityPickerBinding.inflate(LayoutInflater.from(context), this, true);

    }

    public static QuantityPicker create(Context context) {
        return new QuantityPicker(context);
    }

    private void updateMargins() {
        // Example: a first label 48 px tall gives the spacer and the unit label a 48 px top
        // margin.
        int labelHeight = binding.firstLabel.getHeight();
        // Margins that are already set are not set again: each setting lays the picker out anew.
        if (((MarginLayoutParams) binding.unitLabel.getLayoutParams()).topMargin == labelHeight) {
            return;
        }

        // Both views get the same params object, so checking the unit label's margin above also
        // covers the spacer.
        LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams .WRAP_CONTENT);
        params.setMargins(0, labelHeight, 0, 0);

        binding.eanSpacer.setLayoutParams(params);
        binding.unitLabel.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added on attach and removed on detach, so it runs only while the picker
        // is in a window.
        binding.firstLabel.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        binding.firstLabel.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    /**
     * @param min      amount value
     * @param max      amount
     * @param selected amount
     */
    public QuantityPicker setRange(int min, int max, int selected) {
        // The range is set before setValue, which then adjusts a selected value that lies outside
        // min..max.
        binding.amountPicker.setMinValue(min);
        binding.amountPicker.setMaxValue(max);
        binding.amountPicker.setValue(selected);
        return this;
    }

    /**
     * @param label1 for the amount picker
     * @param label2 for the unit picker
     */
    public QuantityPicker setLabels(String label1, String label2) {
        binding.firstLabel.setText(label1);
        binding.secondLabel.setText(label2);
        return this;
    }

    public QuantityPicker setEanValues(String[] packagingUnits, String[] eanValues, String selectedEan) {
        this.packagingUnits = packagingUnits;
        this.eanValues = eanValues;

        binding.eanPicker.setMinValue(0);
        // The picker has one index per packaging unit, from 0 to length - 1; eanValues needs at
        // least as many entries, because getEan reads it with the same index.
        binding.eanPicker.setMaxValue(packagingUnits.length -1);
        binding.eanPicker.setDisplayedValues(packagingUnits);

        // Picks the index of selectedEan. If the value appears more than once, the last match
        // wins; if it is absent, the picker keeps its current value.
        for (int i = 0; i < eanValues.length; i++) {
            if (eanValues[i].equals(selectedEan))
                binding.eanPicker.setValue(i);
        }
        return this;
    }

    public QuantityPicker setEanVisibility(int visibility) {
        binding.eanLabel.setVisibility(visibility);
        binding.eanSpacer.setVisibility(visibility);
        return this;
    }

    public int getAmount() {
        return binding.amountPicker.getValue();
    }

    public String getEan() {
        return packagingUnits != null ? eanValues[binding.eanPicker.getValue()] : null;
    }

    public int getPackagingUnit() {
        // Packaging unit labels are parsed as integers, so a selected label "6" gives 6; a label
        // that is not a number throws NumberFormatException.
        return packagingUnits != null ? Integer.parseInt(packagingUnits[binding.eanPicker.getValue()]) : -1;
    }

    public QuantityPicker setUnit(QuantityUnit quantityUnit) {
        // A missing unit, or a unit without a short type, hides the label instead of showing empty
        // text.
        if (quantityUnit == null || quantityUnit.getShortType() == null) {
            binding.unitLabel.setVisibility(View.GONE);
        } else {
            binding.unitLabel.setText(TextFormatter.format(quantityUnit.getShortType()));
            binding.unitLabel.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
