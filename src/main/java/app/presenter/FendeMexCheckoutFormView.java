/*
 * Declares callbacks for a checkout form screen: start, load and stop by plant, close, and show
 * scan results, scan errors, a checkout token or items.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FendeMexCheckoutItem;

public interface FendeMexCheckoutFormView extends PresenterLifecycle {

    void showScanResult(String result, String barcode);

    void load(String plant);

    void onStart(String plant);

    void showScanError();

    void onCloseClicked();

    void onStop();

    void showCheckoutToken(String checkoutToken);

    void showCheckoutItem(FendeMexCheckoutItem item);

    void showDisplayItem(DisplayItem item, String identifier1);
}
