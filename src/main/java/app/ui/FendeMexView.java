/*
 * Declares the FendeMex scan screen: article and detail display, an amount picker answering
 * through CartView.AmountCallback, counts, hints, loading, a scan mode and five on-prefixed hooks.
 */
package app.ui;

import com.torlera.core.models.presenters.FendeMexScanMode;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.FendeMexArticle;

public interface FendeMexView {
    /**
     * Same signature as FendeMexCartView.showFendeMexTitle, so one class can serve both.
     */
    void showFendeMexTitle(String title);
    
    void showFendeMexArticle(FendeMexArticle fendeMexArticle, String title);
    void showFendeMexDetail(String text, String warnings);
    void showFendeMexPicker(AmountPickerDisplayItem amountPickerDisplayItem, CartView.AmountCallback amountCallback);
    /**
     * Both values arrive as preformatted Strings.
     */
    void showFendeMexPrice(String countInUse, String totalWeight);
    /**
     * Mixes an int count with two Strings.
     */
    void showFendeMexQuantity(int orderableItems, String nonOrderableTitle, String orderableItemUnit);
    /**
     * Takes an int, and no range is set here.
     */
    void setFendeMexCount(int index);
    void showFendeMexHint(String title, String taxNumber);

    void showFendeMexArticleHint(String hint, String errorText);

    /**
     * Takes ErrorText, whereas showFendeMexWarning takes a plain String.
     */
    void showFendeMexErrorText(ErrorText scan);

    void showFendeMexWarning(String status);
    void hideFendeMexPicker();
    void showFendeMexLoading();
    void hideFendeMexLoading();
    /**
     * Two Strings with nothing to tell them apart but order.
     */
    void showFendeMexStatus(String dialog, String success);
    void showFendeMexNote(String priceHistory);
    void clearFendeMexArticles();
    void hideFendeMexArticles();
    void clearFendeMex();

    void onFendeMexStart();
    void onFendeMexRefresh();
    void onFendeMexEnd();
    void onFendeMexCancel();
    void onFendeMexExit();

    /**
     * The mode is passed as a FendeMexScanMode value.
     */
    void setFendeMexMode(FendeMexScanMode fendeMexScanMode);
}
