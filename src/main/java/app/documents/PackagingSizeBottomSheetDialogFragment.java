/*
 * newInstance stores the size list in the arguments Bundle, and onCreateView reads it back to
 * build a vertical layout: a translated header above a ListView backed by a GenericListAdapter.
 * The selection listener lives only in a field, not in the arguments. Callers therefore set it
 * after creating the sheet, and a recreated sheet has no listener until it is set again.
 */
package app.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

import java.util.ArrayList;

import app.shop.Localizer;
import app.style.ListItemView;
import app.sylarix.ui.GenericListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet listing the packaging sizes of a product. A tap on an enabled size goes to the
 * listener; disabled sizes show their price and cannot be tapped. The sizes are kept in the
 * arguments, so a sheet that is restored, as after a rotation, lists them again.
 */
public class PackagingSizeBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Replaced from the arguments in onCreateView. The click handler indexes this same list, so
     * each position maps to the adapter row it was built from.
     */
    private ArrayList<PackagingSizeDisplayItem> packagingSizes = new ArrayList<>();
    /**
     * Stays null until setOnPackagingSizeSelected is called. While null, taps are ignored.
     */
    private Function1<PackagingSizeDisplayItem, Unit> onPackagingSizeSelected;

    public static PackagingSizeBottomSheetDialogFragment newInstance(ArrayList<PackagingSizeDisplayItem> packagingSizes) {
        PackagingSizeBottomSheetDialogFragment fragment = new PackagingSizeBottomSheetDialogFragment();
        Bundle arguments = new Bundle();
        // This key has to match the one read back in onCreateView.
        arguments.putSerializable("packagingSizes", packagingSizes);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setOnPackagingSizeSelected(Function1<PackagingSizeDisplayItem, Unit> listener) {
        this.onPackagingSizeSelected = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unchecked cast of the stored list. requireArguments throws if the fragment was built
        // without an arguments Bundle, so sheets must come from newInstance.
        packagingSizes = (ArrayList<PackagingSizeDisplayItem>) requireArguments().getSerializable("packagingSizes");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(SimpleListItemHeaderView.create(requireContext()).setTitle(Localizer.translate("packagingsize_activity_title")));
        ListView list = new ListView(requireContext());
        list.setAdapter(new GenericListAdapter<>(requireContext(), packagingSizes, new GenericListAdapter.SimpleViewFactory<PackagingSizeDisplayItem>() {
            @Override
            public View createView(Context context) {
                return ListItemView.create(context);
            }

            @Override
            public View bindView(PackagingSizeDisplayItem item, View convertView) {
                ListItemView view = (ListItemView) convertView;
                view.setTitleText(item.getAmountLongType());
                // Only disabled sizes show their price here. Enabled sizes get a null description.
                view.setDescription(item.isDisabled() ? item.getPrice() : null);
                return view;
            }

            @Override
            public boolean isItemEnabled(PackagingSizeDisplayItem item) {
                return !item.isDisabled();
            }
        }));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onPackagingSizeSelected != null) {
                // The position can index packagingSizes directly because the header is a sibling
                // view in root, not a ListView header row. Adding list headers would shift every
                // index by one.
                onPackagingSizeSelected.invoke(packagingSizes.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
