/*
 * Hosts one fragment full-screen, chosen through intent extras, and answers the shared navigation
 * callbacks, many of them by sending the user back to MainActivity. On creation it reads the
 * fragment class, its argument Bundle and an optional deeplink URL from the intent. It then either
 * builds that fragment or takes back the one the fragment manager restored. Many navigation
 * methods build a link of the form market scheme plus "://link/?screen=Name" and pass it to
 * MainActivity through createMainIntent. Requests that carry a BaseFragment instead open a new
 * screen intent, and a screen started for result that returns code 101 finishes this activity.
 */
package com.welsaza.android.sylarix.wuerthapp.views.mainnavigation;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.views.ApplicationWorldDisplayItem;

import com.afollestad.materialdialogs.MaterialDialog;
import app.approvaldetail.ApprovalDetailFragmentBuilder;
import ui.articlelist.ArticleListFragmentBuilder;
import common.WebPageFragment;
import app.barcode.BonusBookArgs;
import androidx.activity.result.contract.ActivityResultContracts;
import dialogs.BaseFragment;
import app.feedback.LoadingDialog;
import app.presenter.BranchFinderView;
import app.presenter.DetailLifecycle;
import app.screens.QrCodeLoginFragment;
import app.quotation.ui.QuotationDetailFragment;
import app.shop.AppConfig;
import app.shop.DeeplinkRouter;
import app.shop.MainNavigationListener;
import app.ui.world.CategoryFragmentArgsBuilder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class FullscreenActivity extends NavigatingActivity implements MainNavigationListener {

    /**
     * Extra keys that readIntentExtras looks up. EXTRA_DEEPLINK_URL is also the key
     * createMainIntent uses to hand a link URL to MainActivity.
     */
    public static String EXTRA_FRAGMENT_CLASS = "ARG_FRAGMENT_CLASS";
    public static String EXTRA_FRAGMENT_ARGS = "ARG_FRAGMENT_ARGS";
    public static String EXTRA_DEEPLINK_URL = "ARG_DEEPLINK_URL";

    /**
     * Filled only by readIntentExtras and each set only when its key is present, so a later intent
     * without a key leaves the earlier value in place.
     */
    Class<? extends Fragment> fragmentClass;
    Bundle fragmentArgs;
    String deeplinkUrl;
    @Inject
    DetailLifecycle detailLifecycle;
    @Inject
    DeeplinkRouter deeplinkRouter;
    /**
     * Registered in onCreate, so startScreenForResult depends on onCreate having run first.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Set in onCreate only; showScreen and replaceScreen do not update it, so it keeps pointing at
     * the fragment created or restored there.
     */
    private Fragment currentFragment;

    /**
     * A missing intent or missing extras leave every field unchanged rather than resetting it to
     * null.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey(EXTRA_FRAGMENT_CLASS)) {
                    fragmentClass = (Class<? extends Fragment>) extras.getSerializable(EXTRA_FRAGMENT_CLASS);
                }
                if (extras.containsKey(EXTRA_FRAGMENT_ARGS)) {
                    fragmentArgs = extras.getBundle(EXTRA_FRAGMENT_ARGS);
                }
                if (extras.containsKey(EXTRA_DEEPLINK_URL)) {
                    deeplinkUrl = extras.getString(EXTRA_DEEPLINK_URL);
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity in the task receive the intent after
     * the activities above it, including this one, are finished. With a null URL no extra is
     * added, so MainActivity gets a plain intent, as resetNavigation uses.
     */
    private Intent createMainIntent(String deeplinkUrl) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (deeplinkUrl != null) {
            intent.putExtra(EXTRA_DEEPLINK_URL, deeplinkUrl);
        }
        return intent;
    }

    /**
     * Only result code 101 closes this activity; RESULT_OK (-1), RESULT_CANCELED (0) and any other
     * code leave it open.
     */
    private void handleResult(ActivityResult result) {
        if (result.getResultCode() == 101) {
            finish();
        }
    }

    @Override
    public void openWiperFinder() {
        // The scheme comes from AppConfig.getMarket(), and the target screen travels as the screen
        // query parameter of the link.
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=WiperFinder"));
    }

    @Override
    public void showLogin(boolean forced) {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=Login"));
    }

    @Override
    public void openTopsellers() {
        startScreen(new ArticleListFragmentBuilder().newInstance(), 0);
    }

    @Override
    public void openWebsite(String titleUrl) {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=Website&url=" + Uri.encode(titleUrl)));
    }

    @Override
    public void openZenteRa() {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=ZenteRa"));
    }

    @Override
    public void resetNavigation() {
        startActivity(createMainIntent(null));
    }

    @Override
    public void openCart() {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=Cart"));
    }

    @Override
    public void openDashboard() {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=Dashboard"));
    }

    @Override
    public void openGarneTo() {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=GarneTo"));
    }

    @Override
    public void openFendeMex(String plant) {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=FendeMex&plant=" + plant));
    }

    @Override
    public void openSylarixPay(String receiptNo, String receiptDate, String customerId) {
        showConfirmation(receiptNo, receiptDate, customerId);
    }

    /**
     * After a receipt payment, paid or not, the receipts overview is shown.
     */
    @Override
    public void onReceiptPaymentResult(String receiptNo, boolean success) {
        showEmptyState();
    }

    public void showBonusBook() {
        startScreen(new BonusBookArgs().build(), 0);
    }

    @Override
    protected void startScreen(BaseFragment fragment, int requestType) {
        startActivity(createScreenIntent(fragment, requestType));
    }

    @Override
    protected void startScreenForResult(BaseFragment fragment, int requestType) {
        // Launched through resultLauncher, so the returned ActivityResult reaches handleResult and
        // code 101 finishes this activity.
        Intent intent = createScreenIntent(fragment, requestType);
        resultLauncher.launch(intent);
    }

    @Override
    protected void showScreen(BaseFragment fragment) {
        // Replaces whatever is in fragment_container and records the step on the back stack, so a
        // back press returns to the previous fragment instead of leaving the activity.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(R.id.fragment_container, fragment, null).addToBackStack(FullscreenActivity.class.getName()).commit();
    }

    @Override
    protected void showScreenFromView(BaseFragment fragment, View view) {
        showScreen(fragment);
    }

    @Override
    protected void replaceScreen(BaseFragment fragment) {
        // The pop and the following commit are both queued and run in order, so the new screen
        // takes the place of the top entry instead of stacking on it. With an empty back stack the
        // pop does nothing and the screen is simply added.
        getSupportFragmentManager().popBackStack();
        showScreen(fragment);
    }

    @Override
    public void openProfile() {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=Profile"));
    }

    @Override
    public void showSnackbar(String workFlowId) {
        startScreen(new ApprovalDetailFragmentBuilder().withWorkflowId(workFlowId).build(), 0);
    }

    public void openDeeplink(String url, boolean addToBackstack) {
        // A null URL is ignored; other URLs are passed to deeplinkRouter without being added to
        // the back stack unless the caller asks.
        if (url != null) {
            deeplinkRouter.handleDeeplink(url, addToBackstack);
        }
    }

    @Override
    public void openModelDetail(String linkTitle, String linkUrl, String removeTabId, boolean removePreviousFragment) {
        // Each optional value is appended only when non-null, as it is given: linkTitle "A",
        // linkUrl null and removeTabId "M" give "…screen=ModelDetail&catalog=A&mediaCode=M".
        String uriString = AppConfig.getMarket() + "://link/?screen=ModelDetail";
        if (linkTitle != null) {
            String param = MessageFormat.format("&catalog={0}", linkTitle);
            uriString += param;
        }
        if (linkUrl != null) {
            String param = MessageFormat.format("&modelId={0}", linkUrl);
            uriString += param;
        }
        if (removeTabId != null) {
            String param = MessageFormat.format("&mediaCode={0}", removeTabId);
            uriString += param;
        }
        startActivity(createMainIntent(uriString));
    }

    @Override
    public void onPaymentCancel() {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=AliPayCancel"));
    }

    @Override
    public void showSelectedItems(String[] articleOrderDetails, List<Integer> rowIds) {
        super.showSelectedItems(articleOrderDetails, rowIds);
    }

    @Override
    public void openQuote(String orderId) {
        startScreen(QuotationDetailFragment.newInstance(orderId), 0);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showLoading(String message) {
        LoadingDialog.show(this, message);
    }

    @Override
    public void openBranchFinder(BranchFinderView.BranchFinderAction action, String selectedBranchId) {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=BranchFinder"));
    }

    @Override
    public void showWorldItemMenu(ApplicationWorldDisplayItem item, View view) {
        startScreen(new CategoryFragmentArgsBuilder().setItem(item).build(), 0);
    }

    @Override
    public void openOrderDetail(String erpOrderNumber, String securityHash) {
        // The base already ends with "&", so exactly one parameter follows. erpOrderNumber wins
        // when present, for example "123" giving "…OrderDetail&erpOrderNo=123"; otherwise the
        // order is named by orderUuid set to securityHash.
        String uriString = AppConfig.getMarket() + "://link/?screen=OrderDetail&";
        if (erpOrderNumber != null) {
            String param = "erpOrderNo" + "=" + erpOrderNumber;
            uriString += param;
        } else {
            uriString += "orderUuid" + "=" + securityHash;
        }
        startActivity(createMainIntent(uriString));
    }

    @Override
    public void showError(String title, String message) {
        // Because the dialog is not cancelable, it is dismissed only through the OK button and not
        // by a back press or an outside touch.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getResources().getString(android.R.string.ok))
                .cancelable(false)
                .build()
                .show();
    }

    @Override
    public void clearContent() {
        finish();
    }

    @Override
    public void openApprovalOrderDetail(String workflowId) {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=ApprovalOrderDetail&workflowId=" + workflowId));
    }

    @Override
    public void openBranchDetail(String currentBranchId, String gaCategoryValue) {
        // The pattern has one placeholder, filled from currentBranchId; the source parameter is
        // added on the next line and only when gaCategoryValue is non-null.
        String url = MessageFormat.format(AppConfig.getMarket() + "://link/?screen=BranchDetail&branchId={0}", currentBranchId, gaCategoryValue);
        url += (gaCategoryValue != null)?MessageFormat.format("&source={0}", gaCategoryValue):"";
        startActivity(createMainIntent(url));
    }

    @Override
    public void openSearch(String query) {
        // The query is escaped with Uri.encode before formatting, so spaces and "&" in the search
        // text stay part of the query value.
        String uriString = MessageFormat.format(AppConfig.getMarket() + "://link/?screen=Search&query={0}", Uri.encode(query));
        startActivity(createMainIntent(uriString));
    }

    @Override
    public void openChooser(String referringURL) {

        Uri uri = Uri.parse("https://");

        Uri imageUri;
        if(referringURL.startsWith("http")){
            imageUri =uri;
        }else{
            imageUri=Uri.parse(referringURL);
        }

        final List<Intent> altIntents = new ArrayList<Intent>();

        Intent i = new Intent(Intent.ACTION_VIEW, imageUri);

        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(i, 0);

        for (ResolveInfo ri : resInfos) {

            String packageName = ri.activityInfo.packageName;
            // This app's own activities are left out, so the chooser offers only other apps, each
            // getting its own VIEW intent for the full referringURL pinned to that package.
            if (!packageName.equals(getPackageName())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(referringURL));
                intent.setPackage(packageName);
                altIntents.add(intent);
            }
        }
        // When no other app can handle the link the method returns without any feedback to the
        // user.
        if (altIntents.isEmpty()) {
            return;
        }
        // Intent for the actual chooser.
        Intent chooserIntent = Intent.createChooser(altIntents.remove(0), null);

        // Add the leftover intents.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                altIntents.toArray(new Parcelable[altIntents.size()]));
        startActivity(chooserIntent);
    }

    @Override
    public void openBranchList(String searchString, String searchMode, String[] filters, boolean removePreviousFragment) {
        // Joins the filters with "|" and no trailing separator: {"a","b","c"} gives "a|b|c", one
        // filter gives it alone, and an empty array gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < filters.length; index++) {
            stringBuilder.append(filters[index]);
            if (index != filters.length - 1) {
                stringBuilder.append("|");
            }
        }

        startActivity(createMainIntent(MessageFormat.format(AppConfig.getMarket() + "://link/?screen=BranchList&companyId={0}&filters={1}", searchString, stringBuilder.toString())));
    }

    @Override
    public void openDashboardWidget(String firstSpiritId) {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=DashboardWidget&firstSpiritId=" + firstSpiritId));
    }

    @Override
    public void onBackPressed() {
        // Every BaseFragment known to the fragment manager gets handleBack first, whether or not
        // the back press is then handled by the web page.
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment)fragment;
                baseFragment.handleBack();
            }
        }
        // currentFragment is assigned in onCreate, when the fragment is first created or, after
        // recreation from saved state, from the restored container.
        if (currentFragment != null && currentFragment instanceof WebPageFragment && ((WebPageFragment) currentFragment).canGoBack()) {
            // Let the hosted fragment handle back button pressed event.
            ((WebPageFragment) currentFragment).goBack();
        } else {
            // Let activity handle back button pressed event.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run before the fragment is built, since it supplies fragmentClass
        // and fragmentArgs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_container);

        readIntentExtras();
        // Registration happens in onCreate because activity result launchers have to be registered
        // before the activity reaches the STARTED state.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            handleResult(result);
        });
        // On a fresh start the fragment is built through its public no-argument constructor; on
        // recreation the fragment manager has already restored it, and building another would put
        // a duplicate in the container.
        if (savedInstanceState == null) {
            currentFragment = null;
            try {
                currentFragment = fragmentClass.newInstance();
                currentFragment.setArguments(fragmentArgs);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // This first fragment is not put on the back stack, so a back press from it, without
            // web history, finishes the activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        // Only URLs starting with "brandspecificapp" are routed here, and this runs on every
        // creation, including recreation from saved state.
        if (deeplinkUrl != null && deeplinkUrl.startsWith("brandspecificapp")) {
            deeplinkRouter.handleDeeplink(deeplinkUrl, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailLifecycle.onPause2();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setMenuVisible(boolean requestFocus) {
        // With requestFocus true, MainActivity receives the deeplink URL this activity was started
        // with, which may be null; otherwise it gets a plain intent.
        startActivity(createMainIntent(requestFocus ? deeplinkUrl : null));
    }

    @Override
    public void onPaymentSuccess(String url) {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=AliPaySuccess"));
    }

    @Override
    public void openCategory(String catalogUrl, String gaCategoryValue, String currentTabId, boolean addToBackstack) {
        // catalogUrl goes into catalog, gaCategoryValue into catalogId and currentTabId into
        // mediaCode, each only when non-null.
        String uriString = AppConfig.getMarket() + "://link/?screen=Catalog";
        if (catalogUrl != null) {
            uriString += MessageFormat.format("&catalog={0}", catalogUrl);
        }
        if (gaCategoryValue != null) {
            uriString += MessageFormat.format("&catalogId={0}", gaCategoryValue);
        }
        if (currentTabId != null) {
            uriString += MessageFormat.format("&mediaCode={0}", currentTabId);
        }
        startActivity(createMainIntent(uriString));
    }

    @Override
    public void openEarProtection() {
        startActivity(createMainIntent(AppConfig.getMarket() + "://link/?screen=EarProtection"));
    }

    @Override
    public void openProductDetail(String articleId, String gaCategoryValue, String currentTabId, boolean addToBackStack) {
        // articleId goes into sku, gaCategoryValue into site and currentTabId into mediaCode, each
        // only when non-null.
        String uriString = AppConfig.getMarket() + "://link/?screen=ProductDetail";
        if (articleId != null) {
            uriString += MessageFormat.format("&sku={0}", articleId);
        }
        if (gaCategoryValue != null) {
            uriString += MessageFormat.format("&site={0}", gaCategoryValue);
        }
        if (currentTabId != null) {
            uriString += MessageFormat.format("&mediaCode={0}", currentTabId);
        }
        startActivity(createMainIntent(uriString));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras makes later calls such as setMenuVisible see the new intent's
        // values. The fragment is not rebuilt and the new deeplink is not routed here.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void loginWithQrToken(String s) {
        // The login sheet is shown as a dialog fragment under a fixed tag, on top of the current
        // screen.
        QrCodeLoginFragment.factory.newInstance(s).show(getSupportFragmentManager(), "QRCodeLoginBottomSheetDialogFragment");
    }

}
