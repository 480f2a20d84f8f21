package app.presenter;

import com.torlera.core.models.views.BranchDisplayItem;
import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter contract for the branch finder. init takes the entry action and an article id,
 * alongside search, reload, the places item, the hint dialog and item and branch clicks.
 */
public interface BranchFinderView extends PresenterLifecycle {
    void onSearchTextChanged(final String query);

    void onPlacesClicked();

    void onClickCollectSelected(final String id);

    void onRetry();

    void reload();

    void stopSearch();

    void onDisplayItemClicked(final DisplayItem item);

    void init(final BranchFinderAction action, final String articleId);

    void onBranchClicked(final BranchDisplayItem branch);

    void onDialogPositive();

    void showShopHint();

    void start();

    void destroy();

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
