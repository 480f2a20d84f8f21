package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Branches are toggled by position. initialize takes the search text, the branch and the branch
 * types.
 */
public interface BranchListView extends PresenterLifecycle {
    void onAllBranchesSelected(DisplayItem item);
    void onBranchSelected(DisplayItem item);
    void onBranchToggled(int index);
    void showFirstTimeTooltip();
    void initialize(String searchText, String branch, String[] types);
    void onTooltipRequested(int index);
    void onPause();
}
