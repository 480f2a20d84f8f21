package app.presenter;

/**
 * Presenter-side contract for the open-token screen on top of PresenterLifecycle.
 */
public interface OpenTokenView extends PresenterLifecycle {

    void showError(String branchCode);

    void release();

    void showBranchScan(String branchCode);

    void setup(String token, String branchCode, ShopMode tokenType);
}
