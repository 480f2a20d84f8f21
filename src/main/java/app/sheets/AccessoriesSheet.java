/*
 * Bottom sheet that turns accessory items into a vertical stack of views: type 0 items become
 * header texts and type 1 items become rows of recommendation cards. Arguments are bound in
 * onCreate and the views are added in onViewCreated, so the list is in place before populateItems
 * runs. Card button presses go to an optional AccessoryListener set from outside.
 */
package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.torlera.core.models.views.AccessoryDisplayItem;
import com.torlera.core.models.views.Recommendation;

import java.util.ArrayList;

import app.ui.cards.RecommendationListView;

import layouts.AccessoriesSheetBinding;

public class AccessoriesSheet extends BottomSheetDialogFragment {

    /**
     * Package-private so AccessoriesArgs can assign it during onCreate.
     */
    ArrayList<AccessoryDisplayItem> accessoryItems;

    private AccessoriesSheetBinding binding;
    private AccessoryListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessoriesArgs.bindArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        binding = AccessoriesSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the binding exists, because populateItems adds its views to binding.container.
        populateItems();
    }

    /**
     * Each call appends to the container without clearing it, so a second call adds another copy
     * of every view.
     */
    public void populateItems() {
        for(AccessoryDisplayItem item : accessoryItems) {
            // 0: section header, 1: row of recommendation cards; other types are skipped
            switch (item.getType()) {
                case 0: {
                    SylarixTextView text = new SylarixTextView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    text.setLayoutParams(params);
                    // Padding in pixels: 60 on the left and right, 40 on top, none below.
                    text.setPadding(60, 40, 60, 0);
                    text.setStyle("h2");
                    text.setText(item.getName());
                    binding.container.addView(text);
                    break;
                }
                case 1: {
                    RecommendationListView view = RecommendationListView.create(getContext());
                    // The listener field is read when a button is pressed, not when the row is
                    // built, so a listener set later still gets the events; with none set, presses
                    // are ignored.
                    view.showCards(item.getRecommendations(), new RecommendationListView.CardActionListener() {
                        @Override
                        public void onPrimary(Recommendation data) {
                            if(listener != null)
                                listener.onPrimary(data);
                        }

                        @Override
                        public void onSecondary(Recommendation data) {
                            if(listener != null)
                                listener.onSecondary(data);
                        }
                    });
                    binding.container.addView(view);
                    break;
                }
            }
        }
    }

    /**
     * The listener lives only in this field and is not put into the arguments Bundle.
     */
    public void setListener(AccessoryListener listener) {
        this.listener = listener;
    }

    public interface AccessoryListener {
        void onPrimary(Recommendation item);
        void onSecondary(Recommendation item);
    }
}
