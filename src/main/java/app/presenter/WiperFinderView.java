/*
 * Screen contract: items one at a time, four strings of details, and its own onStop.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

public interface WiperFinderView extends PresenterLifecycle {
    void showItem(DisplayItem item);
    void showDetails(String legalInfo, String price, String productAmount, String productIdentifier);
    void onStop();
}
