/*
 * Contract for the dashboard screen. It receives a greeting, a status, banners, tiles, filters,
 * search parameters, labels, counters, quick links, widgets, timestamps and item lists, each as
 * prepared strings or display items.
 */
package app.ui;

import com.torlera.core.models.services.GetDashboardResponse;
import com.torlera.core.models.views.DashboardDisplayItem;

import java.util.List;

public interface DashboardView {
    void showLoading5();
    void showMessage(String message);
    void hideLoading();
    void showEmptyDashboard();
    void showBanner(String imageUrl, String title, String message);
    void showGreeting(String greeting);
    void showStatus(String username, String deliveryDate);
    /**
     * The pullToRefresh flag travels with the list. showFilteredItems takes the same four
     * arguments for the filtered subset.
     */
    void showDashboardItems(List<DashboardDisplayItem> items, String title, String message, boolean pullToRefresh);
    void refreshDashboard();
    void showFilteredItems(List<DashboardDisplayItem> filteredItems, String title, String message, boolean pullToRefresh);
    void showBannerLink(String imageUrl, String title, String bannerLinkUrl);
    void showTiles(List<String> items, String showAllLabel);
    void showCategory(String category);
    /**
     * selectedFilter names the active filter as a string, not as an index into filters.
     */
    void showFilters(String title, String message, List<DashboardDisplayItem.Filter> filters, String selectedFilter);
    void showSearchParameters(String title, String message, List<GetDashboardResponse.Parameter> parameters, String linkUrl);
    void showLabel(String key, String value);
    void showCounter(String key, String value);
    void showQuickLink(String iconUrl, String title);
    void showWidget(String imageUrl, String imageIconUrl, String title);
    void showTimestamp(String timestamp, String mark);
    void showNotice(String noticeText);
}
