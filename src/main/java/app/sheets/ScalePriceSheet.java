/*
 * Bottom sheet that shows a title, a footer and a read-only list of scale prices, one row per item
 * with the discount as title and the price as description. Arguments are bound in onCreate, so the
 * fields are set by the time populate runs from onViewCreated.
 */
package app.sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlera.core.models.views.ScalePriceDisplayItem;

import app.style.ListItemView;

import app.sylarix.ui.GenericListAdapter;

import layouts.ScalePriceSheetBinding;

import java.util.ArrayList;

public class ScalePriceSheet extends BottomSheetDialogFragment {

    /**
     * Filled by ScalePriceArgs; these fields and title and footer below stay null when their keys
     * were not passed.
     */
    ArrayList<ScalePriceDisplayItem> scalePriceItems;

    String title;

    String footer;

    ScalePriceSheetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScalePriceArgs.bindArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        binding = ScalePriceSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        populate();
    }

    public void populate() {
        // A null title or footer is passed to setText as it is.
        binding.titleView.setText(title);
        binding.footerView.setText(footer);

        // Each call installs a new adapter, replacing any earlier rows.
        binding.recycler.setAdapter(new GenericListAdapter(getContext(), scalePriceItems, new GenericListAdapter.SimpleViewFactory<ScalePriceDisplayItem>() {
            @Override
            public View createView(Context context) {
                return ListItemView.create(context);
            }

            @Override
            public View bindView(ScalePriceDisplayItem data, View view) {
                ListItemView itemView = (ListItemView) view;
                // The cast matches the ListItemView that createView returns.
                return itemView.setTitleText(data.getDiscountText()).setDescription(data.getPriceText());
            }

            @Override
            public boolean isItemEnabled(ScalePriceDisplayItem data) {
                return false;
            }
        }));
    }

}
