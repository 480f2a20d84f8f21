/*
 * Declares screen calls for general info, a detail pair, a warning, a hint and hiding.
 */
package app.ui;

public interface GeneralView {
    void showGeneralInfo(String title, String text, String warningsText, String object);
    void hideGeneral();
    void showGeneralDetail(String dealerName, String dealerNumber);
    void showGeneralWarning(String s);
    void showGeneralHint(String totalPrice);
}
