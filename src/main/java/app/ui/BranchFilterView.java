package app.ui;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchFilterItem;
import com.torlera.core.models.views.DisplayItem;

import java.util.List;

/**
 * Contract for a branch list screen with filter values, per-branch detail and stock lines, loading
 * states and a comparison of two cart responses.
 */
public interface BranchFilterView {
    void showLoading();
    void hideLoading();
    void showBranchTitle(String title);
    void showBranchNote(String title, String note);
    void showBranches(List<DisplayItem> branches);
    /**
     * firstLabel is one caption for the whole list of filter values, not one per item.
     */
    void showBranchFilters(List<BranchFilterItem> firstValues, String firstLabel);
    void showBranchDetail(String title, String detailText);
    void showBranchStock(String label, long quantity, int count);
    void clearBranchFilters();
    void reloadBranches();
    void showBranchLoading();
    void showCartDifference(GetShoppingCartResponse fromCart, GetShoppingCartResponse toCart);
}
