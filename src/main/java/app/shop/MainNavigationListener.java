/*
 * Declares the callbacks through which deeplinks and scans drive the host activity: loading and
 * error states, login, shop content by catalog, model or SKU, branch, order and quote screens, the
 * finder tools, payment results and resetting the view. It holds no state and calls nothing
 * itself; implementers decide what each call shows.
 */
package app.shop;

import app.presenter.BranchFinderView;

/**
 * Navigation of the host activity, as deeplinks and scans ask for it.
 */
public interface MainNavigationListener {

    void showLoading(String message);

    void hideLoading();

    void showLogin(boolean forced);

    void showError(String title, String message);

    void openChooser(String url);

    void openWebsite(String url);

    void openSearch(String query);

    void openDashboard();

    void openDashboardWidget(String firstSpiritId);

    void openTopsellers();

    void openCategory(String catalog, String catalogId, String mediaCode, boolean register);

    void openModelDetail(String catalog, String modelId, String mediaCode, boolean register);

    void openProductDetail(String sku, String site, String mediaCode, boolean register);

    void openProfile();

    void openCart();

    void openQuote(String quoteNo);

    /**
     * The action comes from BranchFinderView in the presenter package.
     */
    void openBranchFinder(BranchFinderView.BranchFinderAction action, String query);

    void openBranchList(String companyId, String countryIso, String[] filters, boolean register);

    void openBranchDetail(String branchId, String source);

    void openOrderDetail(String erpOrderNo, String orderUuid);

    void openApprovalOrderDetail(String workflowId);

    void openGarneTo();

    void openZenteRa();

    void openWiperFinder();

    void openEarProtection();

    void openFendeMex(String plant);

    void openSylarixPay(String receiptNo, String receiptDate, String customerId);

    void loginWithQrToken(String token);

    /**
     * Payment flows end here, in onPaymentCancel, or in onReceiptPaymentResult, which carries the
     * receipt number and a success flag.
     */
    void onPaymentSuccess(String returnUrl);

    void onPaymentCancel();

    void onReceiptPaymentResult(String receiptNo, boolean success);

    void clearContent();

    void resetNavigation();
}
