package app.presenter;

import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FendeMexCheckoutItem;

/**
 * Contract for the scan-and-go screen, from a barcode scan to showing the checkout token.
 */
public interface FendeMexView3 extends PresenterLifecycle {

    void showScanResult(String result, String barcode);

    void showDetail(String barcode);

    void showMessage(String message);

    void showScanError();

    void showProgress();

    void showCheckoutToken(String checkoutToken);

    void showCheckoutItem(FendeMexCheckoutItem item);

    void showDisplayItem(DisplayItem item, String identifier1);
}
