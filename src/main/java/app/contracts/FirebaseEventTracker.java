package app.contracts;

import app.remote.CartView;

public interface FirebaseEventTracker extends CartView {
    void showTitle2(String text);
    void setEnabled(boolean b);
    /**
     * Takes three arguments, unlike CrashlyticsLogger's single-string showMessage.
     */
    void showMessage(String principal, String shipToId, String subTitle);
}
