/*
 * Hosts the accessories bottom sheet: showAccessories packs the display items into the sheet's
 * arguments, routes the sheet's callbacks to the caller's RecommendationListener, and shows it in
 * this fragment's child fragment manager.
 */
package dialogs;

import com.torlera.core.models.views.AccessoryDisplayItem;
import com.torlera.core.models.views.Recommendation;

import app.ui.AccessoryRecommendationView;
import app.remote.SyncService;
import app.sheets.AccessoriesArgs;
import app.sheets.AccessoriesSheet;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class AccessoriesSheetHostFragment extends BaseFragment {
    /**
     * Set by AccessoriesSheetHostFragmentInjector, not by the constructor, so it is null until injected.
     */
    @Inject
    SyncService translationService;

    public AccessoriesSheetHostFragment() {
    }

    public void showAccessories(List<AccessoryDisplayItem> accessoryDisplayItems, final AccessoryRecommendationView.RecommendationListener recommendationListener) {
        // Callers must pass an ArrayList; any other List implementation fails this cast with
        // ClassCastException.
        AccessoriesSheet accessoryFragment = new AccessoriesArgs()
                .withAccessoryDisplayItems((ArrayList<AccessoryDisplayItem>) accessoryDisplayItems)
                .build();

        accessoryFragment.setListener(new AccessoriesSheet.AccessoryListener() {
            @Override
            public void onPrimary(Recommendation newItem) {
                // The primary action reaches the listener as a removal.
                recommendationListener.onRecommendationRemoved(newItem);
            }

            @Override
            public void onSecondary(Recommendation removedItem) {
                // The secondary action reaches the listener as an addition.
                recommendationListener.onRecommendationAdded(removedItem);
            }
        });

        // The child fragment manager ties the sheet to this fragment's lifecycle.
        accessoryFragment.show(getChildFragmentManager(), "AccessoryBottomSheetDialogFragment");
    }
}
