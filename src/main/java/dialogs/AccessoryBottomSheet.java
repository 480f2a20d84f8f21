package dialogs;

import com.torlera.core.models.views.AccessoryDisplayItem;
import com.torlera.core.models.views.Recommendation;

import presenters.AccessoryPresenter;
import app.remote.SyncService;
import app.sheets.AccessoriesArgs;
import app.sheets.AccessoriesSheet;

import java.util.ArrayList;
import java.util.List;

public class AccessoryBottomSheet extends BaseFragment {
    /**
     * Set by AccessoryBottomSheetInjector, not by the constructor, so it is null until injected.
     */
    SyncService translationService;

    public AccessoryBottomSheet() {
    }

    /**
     * The list must be an ArrayList at runtime. Any other List implementation fails the cast with
     * ClassCastException.
     */
    public void showAccessoryDialog(List<AccessoryDisplayItem> accessoryDisplayItems, final AccessoryPresenter.RecommendationListener recommendationListener) {
        AccessoriesSheet accessoryFragment = new AccessoriesArgs()
                .withAccessoryDisplayItems((ArrayList<AccessoryDisplayItem>) accessoryDisplayItems)
                .build();

        accessoryFragment.setListener(new AccessoriesSheet.AccessoryListener() {
            @Override
            public void onRecommendationAdded(Recommendation newItem) {
                recommendationListener.onRecommendationRemoved(newItem);
            }

            @Override
            public void onRecommendationRemoved(Recommendation removedItem) {
                recommendationListener.onRecommendationAdded(removedItem);
            }
        });

        // Shown through the child fragment manager, so the sheet is scoped to this fragment. The
        // tag identifies it there.
        accessoryFragment.show(getChildFragmentManager(), "AccessoryBottomSheetDialogFragment");
    }
}
