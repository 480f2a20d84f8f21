package app.presenter;

import com.torlera.core.models.views.BranchDisplayItem;
import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter contract for the branch finder. init takes the entry action and an article id,
 * alongside search, map and list.
 */
public interface BranchFinderView extends PresenterLifecycle {
    void search(final String query);

    void onLocateClicked();

    void onQueryChanged(final String query);

    void onRetry();

    void onMapSelected();

    void onListSelected();

    void onItemClicked(final DisplayItem item);

    void init(final BranchFinderAction action, final String articleId);

    void onBranchClicked(final BranchDisplayItem branch);

    void onPermissionDenied();

    /**
     * Which flow opened the branch finder.
     */
    public enum BranchFinderAction
    {
        BRANCH_FINDER,
        CLICK_COLLECT,
        PRODUCT_DETAIL,
        BUYBOX;
    }
}
