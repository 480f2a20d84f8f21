/*
 * Contract for a detail screen made of icon-and-subtitle rows and item lists, which inherits
 * showTitle from TitleView.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface DisplayItemDetailView extends TitleView {
    void showDetailTitle(String firstName);
    void showDetailRow(String icon, String subtitle);
    void showLoading();
    void hideLoading();
    void showDetailItems(List<DisplayItem> detailRows);
}
