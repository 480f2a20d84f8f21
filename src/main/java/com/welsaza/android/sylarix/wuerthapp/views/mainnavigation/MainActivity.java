/*
 * Runs the app's main screen: a bottom bar of up to five tabs over a FragNavController that keeps
 * a separate fragment stack per tab, rooted at the home dashboard, search, cart, branch search and
 * profile screens. The injected presenter drives the screen through the MainView callbacks, which
 * switch tabs, push detail fragments, start other screens as activities, and show dialogs, badges
 * and toasts. Tab taps go back to the presenter through onTabSelected. Controller indices are the
 * fixed constants 0 to 4, while bar positions are recomputed by setMainOptions whenever tabs are
 * hidden, so the two can differ; currentTab holds the controller index so the bar can be
 * reselected after a rebuild. A deep link from the intent extras waits in pendingDeepLink until
 * reloadMain resolves Firebase Dynamic Links, and it is consumed once.
 */
package com.welsaza.android.sylarix.wuerthapp.views.mainnavigation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.approvaldetail.ApprovalDetailFragmentBuilder;

import ui.articlelist.ArticleListFragmentBuilder;

import branchmap.BranchListFragmentBuilder;
import app.branchmap.BranchDetailFragmentBuilder;

import app.branchsearch.BranchSearchFragmentBuilder;

import app.cart.CartFragmentBuilder;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;

import callbacks.ConfirmCallback;

import app.shop.DeeplinkRouter;
import app.shop.Localizer;
import app.shop.MainNavigationListener;

import dashboard.HomeDashboardFragment;
import dashboard.HomeDashboardFragmentBuilder;
import dashboard.DialogFooterView;

import dialogs.BaseFragment;

import app.documents.ProductDetailFragmentBuilder;

import zentera.FilterFragment;
import zentera.FilterFragmentBuilder;

import app.garneto.GarneToFragmentBuilder;

import help.EarProtectionFragmentBuilder;

import common.WebPageFragment;

import app.settings.ui.ItemListFragmentBuilder;

import java.util.ArrayList;
import java.util.List;

import app.feedback.LoadingDialog;

import app.ui.ConfirmDialogView;
import app.ui.MainView;

import app.ui.onboarding.OnboardingFragmentArgsBuilder;

import app.order.ui.OrderDownloadFragmentBuilder;

import app.presenter.BranchFinderView;
import app.presenter.MainScreenView;
import app.presenter.Resumable;

import profile.ProfileFragmentBuilder;

import app.quotation.ui.QuotationDetailFragment;

import app.scan.OfflineScanBottomSheetDialogFragment;

import app.screens.AccountLoginFragmentBuilder;
import app.screens.QrCodeLoginFragment;

import app.search.SearchFragment;
import app.search.SearchFragmentBuilder;


import app.style.StyleConfig;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

/**
 * Implements the presenter-facing view interfaces and the fragment listener, so both the presenter
 * and the hosted fragments call straight into this activity; screen starting and showing are
 * overrides of NavigatingActivity.
 */
public class MainActivity extends NavigatingActivity
        implements MainView, BaseFragment.Listener, MainNavigationListener, ConfirmDialogView {

    /**
     * Intent extra key; readIntentExtras copies its string value into pendingDeepLink.
     */
    public static String ARG_DEEPLINK_URL = "ARG_DEEPLINK_URL";
    /**
     * Intent extra key; readIntentExtras copies its boolean into displayCart, which onCreate
     * passes to presenter.setFavorite.
     */
    public static String ARG_DISPLAY_CART = "ARG_DISPLAY_CART";

    @Inject
    MainScreenView presenter;
    @Inject
    DeeplinkRouter deepLinkRouter;
    /**
     * onCreate calls release on it, and onStart calls onResume on it unless a confirm dialog is
     * showing.
     */
    @Inject
    Resumable lifecycleHelper;
    /**
     * Read from the intent extras, compared against three literal values in onResume, and set to
     * null after handleDynamicLink has used it.
     */
    private String pendingDeepLink;
    private boolean displayCart;
    /**
     * Bar positions of the five tabs, filled in by setMainOptions, with -1 for a tab that is not
     * in the bar. Until setMainOptions first runs, all five are 0.
     */
    private int homeTabIndex;
    private int searchTabIndex;
    private int cartTabIndex;
    private int branchesTabIndex;
    private int accountTabIndex;
    /**
     * One stack per tab, indexed by the fixed tabIndex constants; it is created in onCreate, and
     * most navigation methods here depend on it.
     */
    private com.ncapdevi.fragnav.FragNavController contentNavigator;
    /**
     * Null until setupBottomNav runs at the end of onCreate; setMainFlags checks for this.
     */
    private AHBottomNavigation bottomBar;
    private GeneralWarningView warningView;
    /**
     * Null until the first showConfirmDialog call. onStart and hideConfirm read it.
     */
    private AlertDialog messageDialog;
    /**
     * Registered in onCreate. AndroidX requires registration before the activity reaches STARTED,
     * which is why it happens there and not lazily.
     */
    private ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Assigned only in hideMainLoading, so the offline scan sheet is created and shown at most
     * once per activity instance.
     */
    private OfflineScanBottomSheetDialogFragment offlineScanSheet;

    /**
     * Controller indices that match the order in which onCreate adds the root fragments. As final
     * ints with constant initializers, they can serve as the case labels in setMainOptions.
     */
    private final int tabIndexHome = 0;
    private final int tabIndexSearch = 1;
    private final int tabIndexCart = 2;
    private final int tabIndexBranches = 3;
    private final int tabIndexAccount = 4;

    /**
     * Holds a controller index, not a bar position. Methods that switch tabs update it so
     * setMainOptions can reselect the same tab after rebuilding the bar.
     */
    private int currentTab = tabIndexHome;
    /**
     * Last enable state for each tab. It is kept so that setMainOptions can apply it again after
     * removing and re-adding all items.
     */
    private boolean homeEnabled = false;
    private boolean searchEnabled = false;
    private boolean cartEnabled = false;
    private boolean branchesEnabled = false;
    private boolean accountEnabled = false;

    /**
     * Built when the activity object is constructed, so each label is the translation that
     * Localizer returns at that moment.
     */
    private final com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem homeTabItem =
            new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(
                    Localizer.translate("navigation_tab_home"),
                    R.drawable.ic_interface_home,
                    R.color.colorPrimary);
    private final com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem searchTabItem =
            new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(
                    Localizer.translate("navigation_tab_search"),
                    R.drawable.ic_interface_search_list,
                    R.color.colorPrimary);
    private final com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem cartTabItem =
            new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(
                    Localizer.translate("dashboard_cart"),
                    R.drawable.ic_ecommerce_shopcart,
                    R.color.colorPrimary);
    private final com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem branchesTabItem =
            new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(
                    Localizer.translate("dashboard_branches"),
                    R.drawable.ic_interface_places,
                    R.color.colorPrimary);
    private final com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem accountTabItem =
            new com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem(
                    Localizer.translate("navigation_tab_account"),
                    R.drawable.ic_user_single,
                    R.color.colorPrimary);

    // Tab Management
    private boolean onTabSelected(int position, boolean wasSelected) {
        // The wasSelected flag means the tapped tab was already current, so its stack is cleared
        // back to its root. Otherwise the position is matched against bar positions in order, and
        // each tab leads to a different presenter call. For example, with search hidden, cart sits
        // at position 1 and tapping it calls showLoading. Only the fallback branch switches the
        // controller itself, to index 0.
        if (wasSelected) {
            // User tapped the same tab
            contentNavigator.clearStack();
        } else if (position == homeTabIndex) {
            // User tapped Home
            presenter.showEmpty();
        } else if (position == searchTabIndex) {
            // User tapped Search
            presenter.showSpinner();
        } else if (position == cartTabIndex) {
            // User tapped Cart
            presenter.showLoading();
        } else if (position == branchesTabIndex) {
            // User tapped Branches
            presenter.showError();
        } else if (position == accountTabIndex) {
            // User tapped Account
            presenter.showRetry();
        } else {
            // (Unexpected) tap to show default tab
            contentNavigator.switchTab(0);
        }
        return true;
    }

    /**
     * Stores the five flags and then enables or disables each tab's item. A tab whose index is -1
     * is not in the bar and is skipped, which keeps the bar calls within the positions that
     * actually exist.
     */
    private void setTabBadges(
            boolean homeFlag,
            boolean searchFlag,
            boolean cartFlag,
            boolean branchesFlag,
            boolean accountFlag) {
        homeEnabled = homeFlag;
        searchEnabled = searchFlag;
        cartEnabled = cartFlag;
        branchesEnabled = branchesFlag;
        accountEnabled = accountFlag;
        if (homeTabIndex != -1) {
            if (homeEnabled) { bottomBar.enableItemAtPosition(homeTabIndex); } else { bottomBar.disableItemAtPosition(homeTabIndex); }
        }
        if (searchTabIndex != -1) {
            if (searchEnabled) { bottomBar.enableItemAtPosition(searchTabIndex); } else { bottomBar.disableItemAtPosition(searchTabIndex); }
        }
        if (cartTabIndex != -1) {
            if (cartEnabled) { bottomBar.enableItemAtPosition(cartTabIndex); } else { bottomBar.disableItemAtPosition(cartTabIndex); }
        }
        if (branchesTabIndex != -1) {
            if (branchesEnabled) { bottomBar.enableItemAtPosition(branchesTabIndex); } else { bottomBar.disableItemAtPosition(branchesTabIndex); }
        }
        if (accountTabIndex != -1) {
            if (accountEnabled) { bottomBar.enableItemAtPosition(accountTabIndex); } else { bottomBar.disableItemAtPosition(accountTabIndex); }
        }
    }

    // Lifecycle

    @SuppressLint("SourceLockedOrientationActivity")
    @Override // AppCompatActivity
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Initialize contentView
        setContentView(R.layout.activity_main);

        // Local View Instance Variables
        readIntentExtras();
        warningView = findViewById(R.id.generalWarningView);

        // Results of screens started for a result are not evaluated
        activityLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                        });

        // readIntentExtras has already run above, so displayCart holds the ARG_DISPLAY_CART extra,
        // or false when the extra is absent.
        presenter.setFavorite(displayCart);

        // Initialize Bottom Navigation Bar
        List<Fragment> tabwithLazy = new ArrayList<>(tabIndexAccount + 1);

        // The order of these additions fixes the controller indices: home 0, search 1, cart 2,
        // branches 3, account 4, matching the tabIndex constants that every switchTab call here
        // uses.
        tabwithLazy.add(
                new HomeDashboardFragmentBuilder()
                        .build());
        tabwithLazy.add(
                new SearchFragmentBuilder().build());
        tabwithLazy.add(new CartFragmentBuilder().build()
        );
        tabwithLazy.add(
                new BranchSearchFragmentBuilder().build()
        );
        tabwithLazy.add(new ProfileFragmentBuilder().build()
        );

        // savedState is null on first creation. Otherwise it carries the state written by onSaveInstanceState(outState) in
        // onSaveInstanceState, which initialize() can restore.
        contentNavigator = new com.ncapdevi.fragnav.FragNavController(getSupportFragmentManager(), R.id.contentContainer);
        // Root fragments must be set before initialize. Home is the starting index when there is
        // no saved state to restore.
        contentNavigator.setRootFragments(tabwithLazy);
        contentNavigator.initialize(tabIndexHome,
                           savedState);

        // Initialize presenter
        lifecycleHelper.release();

        // Runs last, so bottomBar stays null during the presenter calls above; any presenter
        // callback that reaches the bar in that window would find no bar.
        setupBottomNav();
    }

    @Override // AppCompatActivity
    protected void onDestroy() {
        // Forwards destruction and then stop to the presenter, in that order, after the framework
        // teardown.
        super.onDestroy();
        presenter.onDestroy();
        presenter.onStop();
    }

    @Override // AppCompatActivity
    protected void onNewIntent(Intent intent) {
        // Only forwards to super. setIntent is not called here, so readIntentExtras does not see
        // the extras of the new intent.
        super.onNewIntent(intent);
    }

    @Override // AppCompatActivity
    protected void onPause() {
        super.onPause();

        presenter.onPause2();
    }

    @Override // AppCompatActivity
    protected void onResume() {
        super.onResume();

        // Acts only on the three literal values. null or any other string does nothing, and once
        // handleDynamicLink has cleared the field, none of the branches match.
        if ("scan".equals(pendingDeepLink)) {
            presenter.resetAndHide();
        } else if ("branches".equals(pendingDeepLink)) {
            presenter.refreshViews();
        } else if ("search".equals(pendingDeepLink)) {
            presenter.resetAndShow();
        }
    }

    @Override // AppCompatActivity
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded so that saving state is skipped if the navigator was never created.
        if (contentNavigator != null) {
            contentNavigator.onSaveInstanceState(outState);
        }
    }

    @Override // AppCompatActivity
    protected void onStart() {
        super.onStart();
        // Tracks the screen on every start, including returns from other activities.
        presenter.trackScreen();
        // Skip any onResume events if a message dialog is displayed
        if (messageDialog == null || !messageDialog.isShowing()) {
            // Skipped while the confirm dialog built by showConfirmDialog is open.
            lifecycleHelper.onResume();
        }
    }

    // Navigation

    private void readIntentExtras() {
        // Fields are overwritten only when their key is present, so a later call through setIntent
        // keeps earlier values for keys the new intent lacks.
        if (getIntent() == null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey(ARG_DEEPLINK_URL)) {
            pendingDeepLink = extras.getString(ARG_DEEPLINK_URL);
        }
        if (extras.containsKey(ARG_DISPLAY_CART)) {
            displayCart = extras.getBoolean(ARG_DISPLAY_CART);
        }
    }

    /**
     * A null URL is ignored; any other URL goes to the injected router with the internal-opening
     * flag unchanged.
     */
    public void openDeepLink(String url, boolean openInternally) {
        if (url == null) {
            return;
        }
        deepLinkRouter.handleDeeplink(url, openInternally);
    }

    @Override
    protected void replaceScreen(BaseFragment detail) {
        // Pops first and then pushes, so the new screen takes the place of the top fragment in the
        // current tab's stack and the depth stays the same.
        contentNavigator.popFragment();
        contentNavigator.pushFragment(detail);
    }

    @Override
    protected void startScreen(BaseFragment detail, int flags) {
        // Opens the screen as a separate activity, built by createScreenIntent with the given
        // intent flags.
        startActivity(createScreenIntent(detail, flags));
    }

    @Override
    protected void startScreenForResult(BaseFragment detail, int flags) {
        // The callback registered in onCreate is empty, so whatever result comes back is dropped.
        Intent intent = createScreenIntent(detail, flags);
        activityLauncher.launch(intent);
    }

    @Override
    protected void showScreen(BaseFragment detail) {
        // Adds the screen to the stack of whichever tab is current, on top of what is already
        // there.
        contentNavigator.pushFragment(detail);
    }

    @Override
    protected void showScreenFromView(BaseFragment detail, View view) {
        contentNavigator.pushFragment(detail);
    }

    @Override
    public void onBackPressed() {
        // Checks run in priority order: in-page history of a web page, then search, dashboard and
        // filter inner navigation, then popping the tab stack, and last leaving or returning home.
        // For example, on the cart tab with only its root fragment, the app switches to home and
        // clears that stack.
        if (!isDestroyed() && !isFinishing()) {
            if (contentNavigator.getCurrentFrag() instanceof WebPageFragment &&
                ((WebPageFragment) contentNavigator.getCurrentFrag()).canGoBack()) {
                ((WebPageFragment) contentNavigator.getCurrentFrag()).goBack();
            } else if (contentNavigator.getCurrentFrag() instanceof SearchFragment &&
                       ((SearchFragment) contentNavigator.getCurrentFrag()).canGoBack()) {
                ((SearchFragment) contentNavigator.getCurrentFrag()).goBack();
            } else if (contentNavigator.getCurrentFrag() instanceof HomeDashboardFragment &&
                       ((HomeDashboardFragment) contentNavigator.getCurrentFrag()).canGoBack()) {
                ((HomeDashboardFragment) contentNavigator.getCurrentFrag()).goBack();
            } else if (contentNavigator.getCurrentFrag() instanceof FilterFragment &&
                       ((FilterFragment) contentNavigator.getCurrentFrag()).hasBackStack()) {
                ((FilterFragment) contentNavigator.getCurrentFrag()).popBackStack();
            } else if (contentNavigator.getCurrentStack() != null && contentNavigator.getCurrentStack().size() > 1) {
                // Return to the previous detail page
                contentNavigator.popFragment();
            } else if (contentNavigator.getCurrentStack() != null) {
                // Leave the app on the first tab, otherwise go back to the home tab

                if (bottomBar.getCurrentItem() == 0) {
                    // Compares the bar position with 0. That is the first visible item, which is
                    // home only when home is shown.
                    super.onBackPressed();
                } else {
                    // Switches the controller to home, selects home in the bar, and clears home
                    // back to its dashboard root.
                    contentNavigator.switchTab(tabIndexHome);
                    bottomBar.setCurrentItem(homeTabIndex);
                    contentNavigator.clearStack();
                }
            }
        }

        // Runs after every branch above, including after super.onBackPressed, and notifies each
        // BaseFragment the fragment manager holds, not just the visible one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).handleBack();
            }
        }
    }

    // FirebaseDynamicLinks

    private void handleDynamicLink(PendingDynamicLinkData pendingData) {
        // A link resolved by Firebase wins over the one from the intent extras; only one of them
        // is opened, and always internally.
        if (pendingData != null && pendingData.getLink() != null) {
            openDeepLink(pendingData.getLink().toString(), true);
        } else if (pendingDeepLink != null) {
            openDeepLink(pendingDeepLink, true);
        }
        // Do not open the link a second time
        pendingDeepLink = null;
    }

    @Override
    public void reloadMain() {
        // Resolves asynchronously with listeners bound to this activity. On failure the stack
        // trace is printed and pendingDeepLink stays set, because handleDynamicLink is not
        // reached.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, data -> handleDynamicLink(data))
                .addOnFailureListener(this, Throwable::printStackTrace);
    }

    // Presenter Communication

    @Override
    public void setMainOptions(boolean home, boolean search, boolean cart, boolean branches,
                               boolean account) {
        // Clears the bar and every position before adding items back. For example, home, cart,
        // branches and account give positions 0, 1, 2 and 3, while search stays -1.
        bottomBar.removeAllItems();
        homeTabIndex = -1;
        searchTabIndex = -1;
        cartTabIndex = -1;
        branchesTabIndex = -1;
        accountTabIndex = -1;
        int index = 0;
        if (home) {
            bottomBar.addItem(homeTabItem);
            homeTabIndex = index++;
        }
        if (search) {
            bottomBar.addItem(searchTabItem);
            searchTabIndex = index++;
        }
        if (cart) {
            bottomBar.addItem(cartTabItem);
            cartTabIndex = index++;
        }
        if (branches) {
            bottomBar.addItem(branchesTabItem);
            branchesTabIndex = index++;
        }
        if (account) {
            bottomBar.addItem(accountTabItem);
            // Account is added last, so the counter does not need to advance.
            accountTabIndex = index;
        }
        // Reselect the previously active tab after rebuilding the items
        switch (currentTab) {
            // The false argument tells the bar not to report this selection to its listener, so
            // rebuilding does not run onTabSelected or its presenter calls.
            case tabIndexAccount:
                bottomBar.setCurrentItem(accountTabIndex, false);
                break;
            case tabIndexBranches:
                bottomBar.setCurrentItem(branchesTabIndex, false);
                break;
            case tabIndexCart:
                bottomBar.setCurrentItem(cartTabIndex, false);
                break;
            case tabIndexSearch:
                bottomBar.setCurrentItem(searchTabIndex, false);
                break;
            default:
                bottomBar.setCurrentItem(homeTabIndex, false);
        }
        // Items were just re-added, so the stored enable flags are applied to the new positions.
        setTabBadges(homeEnabled, searchEnabled, cartEnabled, branchesEnabled, accountEnabled);
    }

    @Override
    public void setMainVisible(boolean forceRelogin) {
        // The login screen opens as its own activity, with forceRelogin passed on as its password
        // message flag.
        startScreen(
                new AccountLoginFragmentBuilder().setShowPasswordMessage(forceRelogin).build(),
                0);
    }

    @Override
    public void setMainFlags(boolean home, boolean search, boolean cart, boolean branches,
                             boolean account) {
        // Before setupBottomNav the bar does not exist yet, so the flags are only stored and
        // setMainOptions applies them later.
        if (bottomBar != null) {
            setTabBadges(home, search, cart, branches, account);
        } else {
            // Remember the flags until the bottom bar exists
            homeEnabled = home;
            searchEnabled = search;
            cartEnabled = cart;
            branchesEnabled = branches;
            accountEnabled = account;
        }
    }

    @Override
    public void showMainTitle(String title) {
        // The title is passed to the onboarding screen as its resource, and that screen opens in a
        // separate activity.
        startScreen(new OnboardingFragmentArgsBuilder().onboardingResource(title).build(), 0);
    }

    @Override
    public void setMainPair(boolean forcedSearch, boolean forceCategorySearch) {
        // Switches the controller to search without changing the bar selection. Unless one of the
        // flags is set, the search stack is left as it is.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexSearch);
        currentTab = tabIndexSearch;
        if (forcedSearch || forceCategorySearch) {
            contentNavigator.clearStack();
            // After clearStack the current fragment is the search tab's root, which onCreate built
            // as a SearchFragment. The cast relies on that.
            SearchFragment searchFragment =
                    (SearchFragment) contentNavigator.getCurrentFrag();
            if (searchFragment == null) {
                return;
            }
            if (forceCategorySearch) {
                searchFragment.openCategorySearch();
            } else {
                searchFragment.openSearch();
            }
        }
    }

    @Override
    public void showMainCount(int count) {
        // Zero gives an empty label and any other count its digits, so 3 shows "3". The badge sits
        // on the account item's bar position.
        String label = count == 0 ? "" : Integer.toString(count);
        bottomBar.setNotification(label, accountTabIndex);
    }

    @Override
    public void showMainConsent(GetGDPRCompanyVersionResponse model) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Always passes false as the force flag to the GDPR dialog.
        showGdprDialog(false, model);
    }

    @Override
    public void showGdprVersion(boolean forceAlert, GetGDPRCompanyVersionResponse model) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Skipped once the activity is finishing or destroyed, because no dialog can be shown
        // then.
        super.showGdprVersion(forceAlert, model);
    }

    @Override
    public void showLogin(boolean force) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // With force set, the controller, the bar and currentTab all move to account before the
        // refresh.
        if (force) {
            contentNavigator.switchTab(tabIndexAccount);
            bottomBar.setCurrentItem(accountTabIndex);
            currentTab = tabIndexAccount;
        }
        // refreshAccount replaces the top of the current stack. When force is false, the profile
        // screen therefore lands on whichever tab is current.
        refreshAccount();
    }

    @Override
    public void setMenuVisible(boolean forcedRecreation) {
        // CLEAR_TOP restarts the main screen, finishing any activities above an existing instance
        // in the task.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showMainLoading() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Changes only the controller and currentTab; the bar keeps its previous selection.
        contentNavigator.switchTab(tabIndexCart);
        currentTab = tabIndexCart;
    }

    @Override
    public void openTopsellers() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexAccount);
        bottomBar.setCurrentItem(accountTabIndex);
        currentTab = tabIndexAccount;
        // The list screen is pushed above the account tab's root profile.
        showFragment(new ArticleListFragmentBuilder().newInstance());
    }

    @Override
    public void showMainMenu() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexHome);
        currentTab = tabIndexHome;
    }

    @Override
    public void showMainEmpty() {
        // Hides the warning that showMainAddress fills and shows.
        warningView.setVisibility(View.GONE);
    }

    @Override
    public void showMainNote(String note) {
        // Passes three false flags and FLAG_ACTIVITY_NEW_TASK to the inherited showSearchResults.
        showSearchResults(note, false, false,
                false, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void showMainSearch() {
        // Selects the bar item without switching the controller stack.
        bottomBar.setCurrentItem(branchesTabIndex);
    }

    @Override
    public void hideKeyboard() {
        // Starts the item list as its own activity.
        startScreen(new ItemListFragmentBuilder().build(), 0);
    }

    @Override
    public void showMainBack() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Changes only the controller and currentTab, not the bar.
        contentNavigator.switchTab(tabIndexBranches);
        currentTab = tabIndexBranches;
    }

    @Override
    public void clearMain() {
        // Position 1 is the second visible item, so with search hidden it is cart.
        bottomBar.setCurrentItem(1);
    }

    @Override
    public void showMainBadge(int count) {
        // Same zero rule as showMainCount, but the badge goes on the cart item's bar position.
        String label = count == 0 ? "" : Integer.toString(count);
        bottomBar.setNotification(label, cartTabIndex);
    }

    @Override
    public void showMainCartDiff(GetShoppingCartResponse oldModel, GetShoppingCartResponse newModel) {
        // Both cart snapshots go unchanged to the inherited updateCart.
        updateCart(oldModel, newModel);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showMainProgress(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showMainDetails(String title, String description, String buttonText) {
        // The positive button leads through onDialogPositive to presenter.showEmptyState.
        // autoDismiss closes the dialog after the click, and taps outside do not cancel it.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(description)
                .positiveText(buttonText)
                .onPositive((dialog, action) -> onDialogPositive(dialog, action))
                .canceledOnTouchOutside(false)
                .autoDismiss(true)
                .build()
                .show();
    }

    @Override
    public void openCart() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // A fresh cart fragment is pushed above the cart tab's root.
        contentNavigator.switchTab(tabIndexCart);
        bottomBar.setCurrentItem(cartTabIndex);
        currentTab = tabIndexCart;
        showFragment(new CartFragmentBuilder().build());
    }

    @Override
    public void openProfile() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexAccount);
        bottomBar.setCurrentItem(accountTabIndex);
        currentTab = tabIndexAccount;
        showFragment(new ProfileFragmentBuilder().build());
    }

    @Override
    public void showSnackbar(String message) {
        // The message string is used as the workflow id of an approval detail screen, which opens
        // as an activity.
        startScreen(new ApprovalDetailFragmentBuilder().withWorkflowId(message).build(), 0);
    }

    @Override
    public void onPaymentCancel() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // After switching to cart, refreshCart swaps the top of the cart stack for a new cart
        // screen.
        contentNavigator.switchTab(tabIndexCart);
        bottomBar.setCurrentItem(cartTabIndex);
        currentTab = tabIndexCart;
        refreshCart();
    }

    @Override
    public void openApprovalOrderDetail(String header) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexAccount);
        bottomBar.setCurrentItem(accountTabIndex);
        currentTab = tabIndexAccount;
        showFragment(new ApprovalDetailFragmentBuilder().withWorkflowId(header).build());
    }

    @Override
    public void openQuote(String quotationNumber) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexAccount);
        bottomBar.setCurrentItem(accountTabIndex);
        currentTab = tabIndexAccount;
        // Pushed onto the account tab's stack, like the other account detail screens.
        showFragment(QuotationDetailFragment.newInstance(quotationNumber));
    }

    @Override
    public void openOrderDetail(String header, String name) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexAccount);
        bottomBar.setCurrentItem(accountTabIndex);
        currentTab = tabIndexAccount;
        showFragment(new OrderDownloadFragmentBuilder().withErpOrderNumber(header).withOrderUuid(name).build());
    }

    @Override
    public void openChooser(String phone) {
        // Offer every other app that can view the link, excluding this app
        final Intent intent;
        // For links starting with "http", apps are looked up with a generic https URI, so the
        // query finds any handler for web links. Other strings are looked up with their own URI.
        if (phone.startsWith("http")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
        }

        List<Intent> targetIntents = new ArrayList<>();
        List<ResolveInfo> applications =
                getPackageManager().queryIntentActivities(intent, 0);
        // Skips this app's own package. Each remaining app gets an intent for the real link,
        // pinned to that package.
        for (ResolveInfo current : applications) {
            String packageName = current.activityInfo.packageName;
            if (!packageName.equals(getPackageName())) {
                Intent targeted = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
                targeted.setPackage(packageName);
                targetIntents.add(targeted);
            }
        }

        // When no other app qualifies, nothing happens and no message is shown.
        if (targetIntents.isEmpty()) {
            return;
        }
        // The first target becomes the chooser's main intent and the rest go into the initial
        // intents. For example, three apps give one main intent and two extras.
        Intent chooser = Intent.createChooser(targetIntents.remove(0), null);
        Parcelable[] p = targetIntents.toArray(new Parcelable[0]);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, p);
        startActivity(chooser);
    }

    @Override
    public void showError(String title, String message) {
        // Cannot be cancelled by back or an outside tap; only the OK button closes it.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getResources().getString(android.R.string.ok))
                .cancelable(false)
                .build()
                .show();
    }

    @Override
    public void resetNavigation() {
        // Same relaunch as setMenuVisible, with CLEAR_TOP.
        startActivity(new Intent(this, MainActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void openModelDetail(String title, String link, String button, boolean force) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // With force set, the search tab is selected before the link screen is shown; without it,
        // the link appears over the current tab.
        if (force) {
            contentNavigator.switchTab(tabIndexSearch);
            bottomBar.setCurrentItem(searchTabIndex);
            currentTab = tabIndexSearch;
        }
        showLink(title, link, button);
    }

    @Override
    public void onPaymentSuccess(String code) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The code string is handed to the inherited openUrl.
        openUrl(code);
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the extras, so a new deep link or cart flag replaces the old one only when the
        // new intent carries that key.
        super.setIntent(intent);
        readIntentExtras();
    }

    @Override
    public void clearContent() {
        // Ends this activity.
        finish();
    }

    @Override
    public void openDashboard() {
    }

    @Override
    public void openFendeMex(String plant) {
        showToastMessage(plant);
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

    /**
     * The cart slot gets a new root screen, which loads the cart again.
     */
    private void refreshCart() {
        // replaceFragment acts on the current tab's stack, so callers switch to cart first, as
        // onPaymentCancel does.
        contentNavigator.replaceFragment(new CartFragmentBuilder().build());
    }

    /**
     * The account slot gets a new root screen, which loads the profile again.
     */
    private void refreshAccount() {
        // Replaces the top of whichever stack is current, in the same way.
        contentNavigator.replaceFragment(new ProfileFragmentBuilder().build());
    }

    @Override
    public void openBranchList(String country, String city, String[] zipcodes, boolean force) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Without force, the branch list is pushed onto the current tab.
        if (force) {
            contentNavigator.switchTab(tabIndexBranches);
            bottomBar.setCurrentItem(branchesTabIndex);
            currentTab = tabIndexBranches;
        }
        showFragment(
                new BranchListFragmentBuilder().setCountry(country).setCity(city).setZipCodes(zipcodes).build());
    }

    @Override
    public void showMainAddress(String imageUrl, String facebookUrl, String twitterUrl, String youtubeUrl,
                                   String instagramUrl) {
        // Loads the five URLs into the warning view and then shows it; showMainEmpty hides it
        // again.
        warningView.setWarning(imageUrl, facebookUrl, twitterUrl, youtubeUrl, instagramUrl);
        warningView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmTitle(String title) {
        // Opens the string as a URI with ACTION_VIEW. Resolving which app handles it is left to
        // the system.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(title)));
    }

    @Override
    public void showLoading(String title) {
        // Cancelling the loading dialog leads through onDialogNegative to presenter.clearCart.
        LoadingDialog.show(this, title,
                           di -> onDialogNegative(
                                   di));
    }

    @Override
    public void openGarneTo() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexSearch);
        bottomBar.setCurrentItem(searchTabIndex);
        currentTab = tabIndexSearch;
        // The same switch, select and push sequence is used by the other search-tab openers below.
        showFragment(new GarneToFragmentBuilder().build());
    }

    @Override
    public void openWiperFinder() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexSearch);
        bottomBar.setCurrentItem(searchTabIndex);
        currentTab = tabIndexSearch;
        showFragment(new app.detail.WiperFinderFragmentBuilder().build());
    }

    @Override
    public void openEarProtection() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexSearch);
        bottomBar.setCurrentItem(searchTabIndex);
        currentTab = tabIndexSearch;
        showFragment(new EarProtectionFragmentBuilder().build());
    }

    @Override
    public void openWebsite(String catalog) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexHome);
        bottomBar.setCurrentItem(homeTabIndex);
        currentTab = tabIndexHome;
        showFragment(WebPageFragment.Companion.newInstance(catalog));
    }

    /**
     * Pushes onto the current tab's stack and does nothing once the activity is finishing or
     * destroyed; callers switch tabs first when the screen belongs to a specific tab.
     */
    public void showFragment(Fragment fragment) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.pushFragment(fragment);
    }

    @Override
    public void openSearch(String searchtext) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexSearch);
        bottomBar.setCurrentItem(searchTabIndex);
        currentTab = tabIndexSearch;
        // A search screen carrying the term is pushed above the search root, not into the root
        // itself.
        showFragment(new SearchFragmentBuilder().withSearchTerm(searchtext).build());
    }

    @Override
    public void openProductDetail(String catalog, String category, String filter,
                                 boolean force) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Without force, the product detail is pushed onto whatever tab is current.
        if (force) {
            contentNavigator.switchTab(tabIndexSearch);
            bottomBar.setCurrentItem(searchTabIndex);
            currentTab = tabIndexSearch;
        }
        showFragment(
                new ProductDetailFragmentBuilder().productNumber(catalog).siteId(category).mediaCode(filter).build());
    }

    @Override
    public void openCategory(String catalog, String category, String filter, boolean force) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Catalog, category and filter become the catalog id, category id and media code of a new
        // search screen.
        if (force) {
            contentNavigator.switchTab(tabIndexSearch);
            bottomBar.setCurrentItem(searchTabIndex);
            currentTab = tabIndexSearch;
        }
        showFragment(new SearchFragmentBuilder().withCatalogId(catalog).withCategoryId(category).withMediaCode(filter).build());
    }

    @Override
    public void openZenteRa() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        contentNavigator.switchTab(tabIndexSearch);
        bottomBar.setCurrentItem(searchTabIndex);
        currentTab = tabIndexSearch;
        showFragment(new FilterFragmentBuilder().build());
    }

    @Override
    public void openBranchFinder(BranchFinderView.BranchFinderAction action, String searchtext) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // The startup action and search text are passed to a new branch search screen above the
        // branches root.
        contentNavigator.switchTab(tabIndexBranches);
        bottomBar.setCurrentItem(branchesTabIndex);
        currentTab = tabIndexBranches;
        showFragment(
                new BranchSearchFragmentBuilder().startupType(action).articleNumber(searchtext).build());
    }

    @Override
    public void openBranchDetail(String searchtext, String action) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Uses the same branches tab sequence as openBranchFinder, with a detail screen instead.
        contentNavigator.switchTab(tabIndexBranches);
        bottomBar.setCurrentItem(branchesTabIndex);
        currentTab = tabIndexBranches;
        showFragment(new BranchDetailFragmentBuilder().setSearchText(searchtext).setAction(action).build());
    }

    @Override
    public void openDashboardWidget(String content) {
        // Replaces the top of the current stack with a dashboard for the given id; it does not
        // switch tabs first.
        contentNavigator.replaceFragment(
                new HomeDashboardFragmentBuilder().withFirstSpiritId(content).build());
    }

    @Override
    public void hideMainMenu() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Changes only the controller and currentTab to account, not the bar.
        contentNavigator.switchTab(tabIndexAccount);
        currentTab = tabIndexAccount;
    }

    @Override
    public void hideConfirm() {
        // Dismisses the dialog most recently created by showConfirmDialog.
        messageDialog.dismiss();
    }

    // View Communication

    @Override
    public void showConfirmDialog(String text, String title, String message, String ok,
                                  ConfirmCallback callback) {
        // The text becomes the footnote, the title the message, ok the primary button label and
        // message the secondary label. Both buttons report to the same callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = DialogFooterView.create(this)
                .withPadding(30, 30, 30, 30)
                .setFootnote(text)
                .setMessage(title)
                .setPrimaryButton(ok, callback)
                .setSecondaryButton(message, callback);
        builder.setView(dialogView);
        // Kept in a field so onStart can skip the resume hook while the dialog is open and
        // hideConfirm can close it.
        messageDialog = builder.create();
        messageDialog.setCancelable(
                false); // Dismiss state only possible by clicking one of the buttons
        messageDialog.show();
    }

    /**
     * The dialog and the chosen action are not inspected; any positive click leads to
     * showEmptyState.
     */
    private void onDialogPositive(MaterialDialog dialog, DialogAction which) {
        presenter.showEmptyState();
    }

    private void onDialogNegative(DialogInterface dialog) {
        presenter.clearCart();
    }

    /**
     * Assigns bottomBar and connects its taps to onTabSelected. It runs at the end of onCreate,
     * after the navigator exists. createFromAsset fails if the font file is missing from
     * assets/fonts, and parseColor throws on a malformed colour string.
     */
    public void setupBottomNav() {
        // Initialize Bottom Navigation Bar
        bottomBar = findViewById(R.id.bottomBar);
        bottomBar.setOnTabSelectedListener(
                (position, wasSelected) -> onTabSelected(position, wasSelected));
        // Change the font
        String font = StyleConfig.getFontFileName("tabNormal");
        Typeface tabFont = Typeface.createFromAsset(getAssets(), String.format("fonts/%s", font));
        bottomBar.setTitleTypeface(tabFont);
        bottomBar.setNotificationTypeface(tabFont);
        // Visual changes
        bottomBar.setAccentColor(Color.parseColor(StyleConfig.getTextColor("tabSelected")));
        bottomBar.setInactiveColor(Color.parseColor(StyleConfig.getTextColor("tabNormal")));
        bottomBar.setNotificationBackgroundColor(Color.parseColor(StyleConfig.getPrimaryColor()));
        bottomBar.setIndicatorBackgroundColor(Color.parseColor(StyleConfig.getPrimaryColor()));
    }

    @Override
    public void loginWithQrToken(String code) {
        // The scanned code opens a login sheet on top of the current screen.
        QrCodeLoginFragment.factory
                .newInstance(code)
                .show(getSupportFragmentManager(), "QRCodeLoginBottomSheetDialogFragment");
    }

    @Override
    public void hideMainLoading() {
        // The field is only assigned here, so later calls find the sheet already set and show
        // nothing. Since it cannot be cancelled, the sheet has to close itself.
        if (offlineScanSheet == null) {
            offlineScanSheet = OfflineScanBottomSheetDialogFragment.Companion.newInstance();
            offlineScanSheet.setCancelable(false);
            offlineScanSheet.show(getSupportFragmentManager(), "OfflineScanBottomSheetDialogFragment");
        }
    }
}
