/*
 * Declares what a screen opened from a token must handle: its texts, a confirm dialog that reports
 * through NavigationCallback, and opening a target class sized by OpenTokenPresenter.TokenSize.
 */
package app.ui;

import app.presenter.OpenTokenPresenter;

public interface BranchOpenTokenView {
    void showNavigationTitle(String tag, String className);
    void openNavigationTarget(String className, OpenTokenPresenter.TokenSize token);
    /**
     * NavigationCallback has only a confirm method, so declining reports nothing back to the
     * caller.
     */
    void confirmNavigation(String confirmLabel, String confirmLabel1, String code, String text, NavigationCallback callback);
    void onNavigationBack();
    void showNavigationError(String errorMessage);
    void onNavigationRefresh();
    /**
     * All four parameters are String, so the compiler does not check their order.
     */
    void showNavigationDetail(String message, String messageText, String mapPlaceholder, String availabilityInfo);
    void showNavigationHint(String hint);
    void showNavigationMessage(String onBrowserOpened);

    interface NavigationCallback {
        void onNavigationConfirmed();
    }
}
