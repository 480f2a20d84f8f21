/*
 * Declares a screen that shows one success data object and can be dismissed.
 */
package app.ui;

import com.torlera.core.models.views.FendeMexOrderSuccessViewData;

public interface FendeMexOrderSuccessView {
    void showFendeMexOrderSuccess(FendeMexOrderSuccessViewData fendeMexOrderSuccessViewData);
    void dismiss();
}
