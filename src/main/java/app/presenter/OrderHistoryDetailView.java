/*
 * Presenter contract for an order history detail screen: order header info, the article list, and
 * single tracking or article items.
 */
package app.presenter;

import com.torlera.core.models.views.OrderHistoryDetailDisplayItem;

public interface OrderHistoryDetailView extends PresenterLifecycle {

    void showOrderInfo(String orderNumber, String orderDate, String name);

    void showArticles();

    void showTracking(OrderHistoryDetailDisplayItem.TrackingDisplayItem item);

    void showArticle(OrderHistoryDetailDisplayItem.ArticleDisplayItem item);
}
