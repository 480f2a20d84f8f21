/*
 * Turns MainView requests into screens: most methods build one fragment through a builder or
 * static factory, copying any parameters into it, and hand it to one of five abstract hooks that
 * subclasses implement, where startScreen and startScreenForResult also take an int named flags. A
 * few methods fire Android intents instead, to view an external URL, restart StartActivity in a
 * new task, bring MainActivity forward with CLEAR_TOP, or open the system notification settings.
 * createScreenIntent packs a fragment into an intent for FullscreenActivity. The class holds no
 * fields; showLogin reads the static SessionState check.
 */
package com.welsaza.android.sylarix.wuerthapp.views.mainnavigation;

import app.screens.AccountLoginFragmentBuilder;
import app.screens.LoginManagerFragmentBuilder;
import app.screens.ResetPasswordFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import app.approvaldetail.DisplayItemFragmentBuilder;

import ui.articlelist.ArticleListFragmentBuilder;

import app.barcode.BonusBookArgs;
import app.barcode.CardArgs;
import app.barcode.CustomerCardArgs;

import app.branchmap.BranchMapFragmentBuilder;
import app.branchmap.BranchDetailFragmentBuilder;
import branchmap.BranchListScreenBuilder;
import app.branchmap.PlantQrFragment;

import app.branchsearch.BranchSearchFragmentBuilder;

import cart.ChooseCartFragmentBuilder;

import app.checkout.CheckoutFragmentBuilder;
import app.checkout.OrderSuccessFragmentBuilder;

import app.ui.collect.CollectOrderFragment;

import com.welsaza.android.sylarix.wuerthapp.views.StartActivity;
import com.welsaza.android.sylarix.wuerthapp.views.SylarixActivity;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.ApplicationWorldDisplayItem;
import com.torlera.core.models.views.DocumentDisplayItem;


import app.contract.ContractFragmentBuilder;

import dialogs.BaseFragment;

import app.favorites.FavoritesFragmentBuilder;

import zentera.FilterFragmentBuilder;

import order.templates.GarneToFragmentBuilder;

import ui.grid.ItemGridFragmentBuilder;

import help.EarProtectionFragmentBuilder;

import images.ImageListFragmentBuilder;

import ui.infolist.InfoListFragmentBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.marketinfo.MarketInfoFragmentBuilder;

import app.sylarix.ui.MainView;
import app.shop.SessionState;

import order.OrderHistoryFragment;
import app.order.ui.OrderDownloadFragmentBuilder;
import app.order.ui.OrderHistoryDetailFragmentBuilder;
import app.order.ui.OrderHistoryFilterFragmentBuilder;

import order.templates.OrderTemplatesOverviewFragmentBuilder;

import app.presenter.BranchFinderView;
import app.presenter.ShopMode;

import app.privacy.GdprConsentFragmentBuilder;
import app.privacy.PrivacySettingsFragmentBuilder;

import app.documents.DocumentListFragmentBuilder;
import app.documents.ProductDetailFragmentBuilder;

import app.soltelix.ModelOverviewFragment;
import app.soltelix.ProductListFragment;

import app.quotation.ui.QuotationDetailFragment;
import app.quotation.ui.QuotationFilterFragmentBuilder;
import app.quotation.ui.QuotationOverviewFragment;

import receiptdetail.ReceiptDetailFragmentBuilder;

import app.receipts.ProgressFormFragment;
import app.receipts.ReceiptOverviewFragment;

import recommendation.RecommendationFragmentBuilder;

import app.sameday.SameDayCombinationFragmentBuilder;

import app.scan.EntryHostFragmentBuilder;

import app.injection.ImageDescriptionFragment;
import app.injection.FendeMexDeactivatorFragment;
import app.injection.FendeMexSummaryFragment;
import app.injection.FendeMexCartFragment;
import app.injection.FendeMexCheckoutFragment;
import app.injection.FendeMexOrderSuccessFragment;
import app.injection.ScanFragment;

import app.search.SearchFragmentBuilder;

import app.ui.CompanySelectionListView;

import selection.ReceiptPaymentResultFragmentBuilder;
import selection.ReceiptPaymentFragmentBuilder;

import app.settings.ui.ItemListFragmentBuilder;
import app.settings.ui.SettingsFragment;

import app.ui.shippingaddress.ShippingAddressDetailFragmentBuilder;
import app.ui.shippingaddress.ShippingAddressListFragmentBuilder;

import subscriptions.AddProductToSubscriptionFragment;
import subscriptions.SubscriptionDetailFragment;
import subscriptions.SubscriptionsFragment;

import common.WebPageFragment;

import app.ui.world.ApplicationWorldFragmentArgsBuilder;
import app.ui.world.CategoryFragment;
import app.ui.world.CategoryFragmentArgsBuilder;

public abstract class NavigatingActivity extends SylarixActivity implements MainView {

    /**
     * Subclasses decide how a fragment is displayed; callers in this class pass 0 as flags except
     * showCount, showSearchResults and showBadge, which forward their own int parameter unchanged.
     */
    protected abstract void startScreen(BaseFragment fragment, int flags);
    /**
     * Only showGdprVersion calls this in this class, with flags 0.
     */
    protected abstract void startScreenForResult(BaseFragment fragment, int flags);
    protected abstract void showScreen(BaseFragment fragment);
    /**
     * Only showWorldItemMenu calls this, after attaching shared-element transitions to the
     * fragment.
     */
    protected abstract void showScreenFromView(BaseFragment fragment, View view);
    /**
     * Only setFavorite calls this, when isFavorite is true.
     */
    protected abstract void replaceScreen(BaseFragment fragment);

    @Override
    public void showGdprVersion(boolean openFromSettings, GetGDPRCompanyVersionResponse gdprVersion) {
        // Takes the same two arguments as showGdprDialog, but builds a privacy settings fragment
        // and opens it through startScreenForResult rather than startScreen.
        startScreenForResult(new PrivacySettingsFragmentBuilder()
            .withOpenedFromSettings(openFromSettings)
            .withResponse(gdprVersion)
            .build(), 0);
    }

    @Override
    public void showTitledMessage(String title, String subtitle, String message) {
        showScreen(ProductListFragment.create(title, subtitle, message, null));
    }

    @Override
    public void showTriple(String t1, String t2, String t3) {
        // Parameters map by position: t1 becomes the requisition number, t2 the hmac and t3 the
        // order number, so swapped arguments at a call site swap these fields without any error.
        showScreen(new OrderHistoryDetailFragmentBuilder()
            .withRequisitionNumber(t1)
            .withHmac(t2)
            .withOrderNumber(t3)
            .build());
    }

    @Override
    public void showPair(String t1, String t2) {
        // t1 is stored as the order UUID and t2 as the ERP order number.
        showScreen(new OrderDownloadFragmentBuilder()
            .withOrderUuid(t1)
            .withErpOrderNumber(t2).build());
    }

    @Override
    public void showSelectedItems(String[] items, List<Integer> amounts) {
        // Arrays.asList throws on a null array, and its fixed-size result is copied into an
        // ArrayList for the builder. amounts is copied into an ArrayList too, unless it is null,
        // so any List implementation is accepted here.
        showScreen(new GarneToFragmentBuilder()
            .withEans(new ArrayList<>(Arrays.asList(items)))
            .withCounts(amounts == null ? null : new ArrayList<>(amounts))
            .build());
    }

    @Override
    public void showOrderDetails(String orderId, String orderNumber, String skyLogNumber, String regalOrderNumber, String customerNumber) {
        // Each parameter lands in a differently named builder field: orderId as title, orderNumber
        // as catalog id, skyLogNumber as category id, regalOrderNumber as media code and
        // customerNumber as search term, so callers must keep this order.
        showScreen(new SearchFragmentBuilder()
            .withTitle(orderId)
            .withCatalogId(orderNumber)
            .withCategoryId(skyLogNumber)
            .withMediaCode(regalOrderNumber)
            .withSearchTerm(customerNumber)
            .build());
    }

    @Override
    public void showAddress(String selectedPlant) {
        showScreen(new BranchMapFragmentBuilder().setPlant(selectedPlant).build());
    }

    @Override
    public void showInfo(String json1, String json2) {
        // Both values stay raw JSON strings; nothing here parses or validates them.
        startScreen(new SameDayCombinationFragmentBuilder()
            .withCombinationJson(json1)
            .withTimeframeJson(json2)
            .build(), 0);
    }

    @Override
    public void showCount(String countryCode, String zip, int count) {
        // count is forwarded as startScreen's flags value; for example showCount("DE", "12345", 0)
        // starts with flags 0, with "DE" stored as the delivery type and "12345" as the mail
        // field.
        startScreen(new OrderSuccessFragmentBuilder()
            .withDeliveryType(countryCode)
            .withMail(zip)
            .build(), count);
    }

    @Override
    public void showPriceDetails(String brand, String articleNumber, String articleText, String mediaCode, String regalNumber, int documentType) {
        // The six values shift into differently named builder fields: brand to productNumber,
        // articleNumber to ean, articleText to mediaCode, mediaCode to source, regalNumber to
        // favoriteId and documentType to amount.
        showScreen(new ProductDetailFragmentBuilder()
            .productNumber(brand)
            .ean(articleNumber)
            .mediaCode(articleText)
            .source(mediaCode)
            .favoriteId(regalNumber)
            .amount(documentType)
            .build());
    }

    @Override
    public void openDocument(String newCatalog) {
        showScreen(QuotationDetailFragment.newInstance(newCatalog));
    }

    @Override
    public void showLink(String url, String image, String title) {
        showScreen(ModelOverviewFragment.create(url, image, title));
    }

    @Override
    public void showImages(List<String> items, int selected) {
        // The ArrayList copy constructor throws NullPointerException on a null list; selected is
        // stored as the starting position with no range check against the list size.
        showScreen(new ImageListFragmentBuilder()
            .withImages(new ArrayList<>(items))
            .withPosition(selected)
            .build());
    }

    @Override
    public void showEmptyState() {
        showScreen(ReceiptOverviewFragment.newInstance());
    }

    @Override
    public void showCustomerSelection(BranchFinderView.BranchFinderAction startupType, String articleNumber) {
        // Same builder and arguments as showSelector, but displayed through showScreen instead of
        // startScreen with flags 0.
        showScreen(new BranchSearchFragmentBuilder()
            .startupType(startupType)
            .articleNumber(articleNumber)
            .build());
    }

    @Override
    public void showPage(String url) {
        showScreen(FendeMexSummaryFragment.newInstance(url));
    }

    @Override
    public void showDocuments(List<DocumentDisplayItem> items) {
        // The copy throws on a null list, while an empty list gives an empty argument list.
        showScreen(new DocumentListFragmentBuilder()
            .displayItems(new ArrayList<>(items)).build());
    }

    @Override
    public void showError(String error) {
        // The error string is stored as the fragment's HTML content with no escaping here.
        showScreen(new MarketInfoFragmentBuilder()
            .setHtml(error)
            .build());
    }

    @Override
    public void showCartEmpty() {
        showScreen(new app.detail.WiperFinderFragmentBuilder().build());
    }

    @Override
    public void showBanner(String alertText) {
        showScreen(ScanFragment.newInstance(alertText));
    }

    @Override
    public void showDetails(String selectedPlant, String branchNumber, ShopMode shopMode) {
        showScreen(PlantQrFragment.newInstance(branchNumber, selectedPlant, shopMode));
    }

    @Override
    public void showSearchResults(final String detail, boolean isThirdPartyUrl, final boolean withZelt, boolean background, final int currentCustomerFavorites) {
        // With isThirdPartyUrl true, detail is parsed as a URI and handed to whatever app handles
        // ACTION_VIEW; startActivity throws ActivityNotFoundException if none does, and withZelt,
        // background and currentCustomerFavorites are not read on that path.
        if (isThirdPartyUrl) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detail)));
        } else {
            // Otherwise the page opens as an in-app fragment, and currentCustomerFavorites becomes
            // startScreen's flags value.
            startScreen(WebPageFragment.Companion.newInstance(detail, withZelt, background), currentCustomerFavorites);
        }
    }

    @Override
    public void showFooter() {
        showScreen(ImageDescriptionFragment.newInstance());
    }

    @Override
    public void showMessage(String message) {
        showScreen(FendeMexOrderSuccessFragment.newInstance(message));
    }

    @Override
    public void hideFooter() {
        showScreen(new FilterFragmentBuilder().build());
    }

    @Override
    public void refreshMenu() {
        // Same login fragment that showLogin starts when no session exists.
        startScreen(new AccountLoginFragmentBuilder().build(), 0);
    }

    @Override
    public void showNoInternet() {
        showScreen(SubscriptionsFragment.newInstance());
    }

    @Override
    public void updateCart(GetShoppingCartResponse localCart, GetShoppingCartResponse offlineCart) {
        startScreen(new ChooseCartFragmentBuilder()
            .localCart(localCart)
            .remoteCart(offlineCart)
            .build(), 0);
    }

    @Override
    public void showPrompt(String detail) {
        showScreen(FendeMexDeactivatorFragment.newInstance(detail));
    }

    @Override
    public void setFavorite(String productName, boolean isFavorite) {
        // Both branches build the same fragment from productName; isFavorite only chooses
        // replaceScreen over showScreen.
        if (isFavorite) {
            replaceScreen(FendeMexCheckoutFragment.create(productName));
        } else {
            showScreen(FendeMexCheckoutFragment.create(productName));
        }
    }

    @Override
    public void showRetry() {
        startScreen(new ShippingAddressListFragmentBuilder().build(), 0);
    }

    @Override
    public void showWorldItemMenu(ApplicationWorldDisplayItem applicationWorldDisplayItem, View view) {
        // The transitions are attached before the fragment reaches showScreenFromView, so they are
        // already in place when that hook displays it; enter and return each get their own set
        // from createSharedElementTransition.
        CategoryFragment categoryFragment = new CategoryFragmentArgsBuilder().setItem(applicationWorldDisplayItem).build();

        categoryFragment.setSharedElementEnterTransition(createSharedElementTransition());
        categoryFragment.setSharedElementReturnTransition(createSharedElementTransition());
        showScreenFromView(categoryFragment, view);
    }

    /**
     * Builds a new set on every call, in which ChangeBounds and ChangeTransform run at the same
     * time, so the shared view's bounds and its scale, rotation or translation animate together
     * rather than one after the other.
     */
    private Transition createSharedElementTransition() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new ChangeTransform());

        return transitionSet;
    }

    @Override
    public void showSplash() {
        showScreen(new OrderTemplatesOverviewFragmentBuilder().build());
    }

    @Override
    public void showOrderHistoryFilter(BusEvents.OrderHistoryFilterEvent event) {
        startScreen(new OrderHistoryFilterFragmentBuilder()
            .withFilterEvent(event)
            .build(), 0);
    }

    @Override
    public void showEmptyCart() {
        showScreen(new RecommendationFragmentBuilder().build());
    }

    @Override
    public void setMenuVisible(boolean displayCart) {
        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtra(StartActivity.displayCartExtra, displayCart);
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the existing task, this one
        // included, and StartActivity becomes the root of a new task, carrying displayCart as its
        // extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void hideDialog() {
        startScreen(new EntryHostFragmentBuilder().build(), 0);
    }

    @Override
    public void showTitle(String detail) {
        startScreen(new ShippingAddressDetailFragmentBuilder().withShippingAddressId(detail).build(), 0);
    }

    @Override
    public void hideBadge() {
        showScreen(new CardArgs().build());
    }

    @Override
    public void openSearch() {
        showScreen(new EarProtectionFragmentBuilder().build());
    }

    @Override
    public void showToast(String message) {
        startScreen(AddProductToSubscriptionFragment.newInstance(message), 0);
    }

    @Override
    public void setLoadingVisible(boolean hint) {
        // Fully qualified because the imported simple name GarneToFragmentBuilder refers to the
        // order.templates class; createFilterPanel uses this same builder.
        startScreen(new app.screens.GarneToFragmentBuilder().setFromLogin(hint).build(), 0);
    }

    @Override
    public void showMainScreen(boolean refresh) {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in this task has every activity above it
        // finished; without FLAG_ACTIVITY_SINGLE_TOP, a standard launch mode instance is itself
        // finished and recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void navigateTo(String productNumber) {
        showScreen(SubscriptionDetailFragment.newInstance(productNumber));
    }

    @Override
    public CompanySelectionListView createFilterPanel(boolean fromLogin) {
        // Returns the fragment without displaying it, leaving placement to the caller; the built
        // object must be a CompanySelectionListView for this return to compile.
        return new app.screens.GarneToFragmentBuilder()
            .setFromLogin(fromLogin)
            .build();
    }

    @Override
    public void hideRefreshing() {
        showScreen(new DisplayItemFragmentBuilder().build());
    }

    @Override
    public void showAlert(String title, String message) {
        showScreen(new BranchDetailFragmentBuilder()
                .withTitle(title)
                .withMessage(message)
                .build());
    }

    @Override
    public void showConfirmation(String sessionId, String shipSet, String articleNumber) {
        showScreen(new ReceiptDetailFragmentBuilder()
            .receiptNo(sessionId)
            .receiptDate(shipSet)
            .customerNo(articleNumber).build());
    }

    @Override
    public void openDialog(String title, String message) {
        startScreen(new ReceiptPaymentFragmentBuilder()
            .withTitle(title)
            .withMessage(message).build(), 0);
    }

    @Override
    public void showOptions(String title, String message, String[] options) {
        showScreen(new BranchListScreenBuilder().withTitle(title)
            .withMessage(message)
            .withOptions(options)
            .build());
    }

    @Override
    public void showToastMessage(String brand) {
        startScreen(FendeMexCartFragment.newInstance(brand), 0);
    }

    @Override
    public void setItemSelected(String type, boolean isItemSelected) {
        startScreen(new ReceiptPaymentResultFragmentBuilder()
            .withItemId(type)
            .withSelected(isItemSelected).build(), 0);
    }

    @Override
    public void applyQuotationFilter(QuotationFilterEvent event) {
        startScreen(new QuotationFilterFragmentBuilder()
            .setFilterEvent(event)
            .build(), 0);
    }

    @Override
    public void showSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // Android 7.1 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // On API 25 or lower the package name and uid go under the plain keys app_package and
            // app_uid; for example SDK_INT 25 takes this branch, while 26 takes the else branch,
            // which sets only Settings.EXTRA_APP_PACKAGE.
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        // startActivity throws ActivityNotFoundException if no activity on the device handles this
        // action.
        startActivity(intent);
    }

    @Override
    public void showCart() {
        showScreen(new InfoListFragmentBuilder().newInstance());
    }

    @Override
    public void hideOffline() {
        showScreen(new FavoritesFragmentBuilder().build());
    }

    @Override
    public void showGdprDialog(boolean openFromSettings, GetGDPRCompanyVersionResponse gdprVersion) {
        // Opened with startScreen and flags 0, unlike showGdprVersion, which takes the same inputs
        // through startScreenForResult.
        startScreen(new GdprConsentFragmentBuilder()
            .withOpenedFromSettings(openFromSettings)
            .withResponse(gdprVersion)
            .build(), 0);
    }

    @Override
    public void hideSettings() {
        // Same fragment that hideDialog starts, but displayed through showScreen.
        showScreen(new EntryHostFragmentBuilder().build());
    }

    @Override
    public void showSelector(BranchFinderView.BranchFinderAction action, String query) {
        // startScreen counterpart of showCustomerSelection, with flags 0.
        startScreen(new BranchSearchFragmentBuilder()
            .startupType(action)
            .articleNumber(query)
            .build(), 0);
    }

    @Override
    public void clearCart() {
        // Fully qualified so it is not confused with the imported order.templates builder of the
        // same simple name.
        showScreen(new app.garneto.GarneToFragmentBuilder().build());
    }

    @Override
    public void showHelp() {
        // Fully qualified because ItemListFragmentBuilder is imported from app.settings.ui, which
        // hideKeyboard uses.
        showScreen(new app.contact.ItemListFragmentBuilder().build());
    }

    @Override
    public void hideKeyboard() {
        startScreen(new ItemListFragmentBuilder().build(), 0);
    }

    @Override
    public void hideCart() {
        showScreen(QuotationOverviewFragment.newInstance());
    }

    @Override
    public void showWishlist() {
        showScreen(new ContractFragmentBuilder().build());
    }

    @Override
    public void goBack() {
        startScreen(new LoginManagerFragmentBuilder().build(), 0);
    }

    @Override
    public void showSearch() {
        showScreen(new ItemGridFragmentBuilder().build());
    }

    /**
     * Puts the fragment's class, as a Serializable, and its argument Bundle into an intent for
     * FullscreenActivity. Only those two values travel, so anything set on the instance outside
     * its arguments, such as transitions, is not carried. setFlags replaces every flag with
     * navigationFlags, so 0 gives a plain launch, and a fragment without arguments stores a null
     * extra.
     */
    protected Intent createScreenIntent(BaseFragment fragment, int navigationFlags) {
        Intent intent = new Intent(this, FullscreenActivity.class);
        intent.putExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS, fragment.getClass());
        intent.putExtra(FullscreenActivity.EXTRA_FRAGMENT_ARGS, fragment.getArguments());
        intent.setFlags(navigationFlags);
        return intent;
    }

    @Override
    public void openUrl(String url) {
        startScreen(CollectOrderFragment.newInstance(url), 0);
    }

    @Override
    public void hideWishlist() {
        startScreen(new CheckoutFragmentBuilder().build(), 0);
    }

    @Override
    public void showLogout() {
        showScreen(new ApplicationWorldFragmentArgsBuilder().build());
    }

    @Override
    public void showLogin() {
        // hasSession is read on every call, so a session created since the previous call switches
        // this method from the login fragment to order history.
        if (SessionState.hasSession()) {
            showScreen(OrderHistoryFragment.newInstance());
        } else {
            startScreen(new AccountLoginFragmentBuilder().build(), 0);
        }
    }

    @Override
    public void finishScreen() {
        showScreen(new BonusBookArgs().build());
    }

    @Override
    public void showOffline() {
        showScreen(new CustomerCardArgs().build());
    }

    @Override
    public void showSync() {
        startScreen(ProgressFormFragment.newInstance(), 0);
    }

    @Override
    public void showHome() {
        showScreen(new ArticleListFragmentBuilder().newInstance());
    }

    @Override
    public void showBadge(int messageId) {
        // messageId is forwarded unchanged as startScreen's flags value.
        startScreen(SettingsFragment.create(), messageId);
    }

    @Override
    public void hideHelp() {
        startScreen(ResetPasswordFragment.newInstance(), 0);
    }
}
