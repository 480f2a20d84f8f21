/*
 * Presenter contract adding history, loading and empty-state display calls to PresenterLifecycle.
 */
package app.presenter;

public interface OfflineScanView extends PresenterLifecycle {

    void showHistory();

    void showLoading();

    void showEmptyState();

}
