/*
 * Bottom sheet for choosing an amount and, when the item has them, a packaging unit. onCreate
 * binds the display item from the arguments, and onViewCreated builds a QuantityPicker from it and
 * adds it to the container. The confirm button packs the amount, packaging unit and EAN into an
 * AmountSelection for the listener.
 */
package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;

import java.util.ArrayList;
import java.util.List;

import resources.NotificationResources;

import app.sylarix.ui.QuantityPicker;

import layouts.AmountPickerBinding;

public class AmountPickerSheet extends BottomSheetDialogFragment {

    /**
     * Package-private so AmountPickerArgs can assign it in onCreate, before onViewCreated reads
     * it.
     */
    AmountPickerDisplayItem item;

    AmountPickerBinding binding;
    private AmountListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmountPickerArgs.bindArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        binding = AmountPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.title.setText(item.getTitle());
        binding.confirmButton.setText(item.getPositiveTitle());
        binding.confirmButton.setBackgroundResource(NotificationResources.buttonBackground);

        // The range runs from the item's minimum amount to a fixed upper bound of 9999 and starts
        // at the selected amount.
        QuantityPicker picker = QuantityPicker.create(getContext())
                .setRange(item.getMinimumAmount(), 9999, item.getSelectedAmount())
                .setLabels(item.getAmountTitle(), item.getPackagingUnitTitle())
                .setUnit(item.getQuantityUnit());

        // Without packaging units the EAN choice is hidden entirely.
        if(item.getPackagingUnits() != null) {
            List<String> sizes = new ArrayList<>();
            List<String> eans = new ArrayList<>();
            // sizes and eans are filled in the same order, so index i of each refers to the same
            // unit; a unit of size 6 adds "6" to sizes and its EAN to eans.
            for (PackagingUnit pu : item.getPackagingUnits()) {
                sizes.add(Integer.toString(pu.getPackagingSize()));
                eans.add(pu.getEan());
            }
            picker.setEanValues(sizes.toArray(new String[0]), eans.toArray(new String[0]), item.getSelectedEan());
        } else {
            picker.setEanVisibility(View.GONE);
        }

        binding.container.addView(picker);

        // The picker is captured, so a click reads its values as they are at press time.
        binding.confirmButton.setOnClickListener(b -> onConfirmClicked(picker, b));
    }

    private void onConfirmClicked(QuantityPicker picker,final View button) {
        // The sheet is not dismissed here; it only reports the selection.
        AmountSelection result = new AmountSelection()
                .setAmount(picker.getAmount())
                .setPu(picker.getPackagingUnit())
                .setEan(picker.getEan());
        // listener is only set through setListener and may be missing, for example after the
        // sheet is recreated.
        if (listener != null) {
            listener.onAmountSelected(result);
        }
    }

    public void setListener(AmountListener listener) {
        this.listener = listener;
    }

    public interface AmountListener {
        void onAmountSelected(AmountSelection data);
    }
}
