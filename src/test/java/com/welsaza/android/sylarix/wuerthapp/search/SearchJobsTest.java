/*
 * Exercises the catalogue, search and product screens end to end under Robolectric, each test
 * launching the main screen and acting only through clicks and typed text. Navigation goes through
 * tab, which finds the main bar by the TABS tag that start sets, and screens are located with the
 * typed shown, which scans the activity's visible fragments. Texts are found by laying out the
 * whole window at 1080 by 20000 pixels so long lists build their rows, then searching depth first
 * for an exact match; tap climbs from that view to a clickable ancestor. opened drains started
 * intents to reach full-screen screens such as the login and the privacy consent.
 */
package com.welsaza.android.sylarix.wuerthapp.search;

import static com.welsaza.android.sylarix.wuerthapp.Views.above;
import static com.welsaza.android.sylarix.wuerthapp.Views.logIn;
import static com.welsaza.android.sylarix.wuerthapp.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.mikepenz.iconics.IconicsDrawable;
import com.mypopsy.widget.FloatingSearchView;
import com.torlera.core.models.views.SearchDisplayItem;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.SylarixApplication;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import app.documents.ProductDetailFragment;
import app.favorites.FavoritesFragment;
import app.privacy.GdprConsentFragment;
import app.remote.ApiClient;
import app.screens.AccountLoginFragment;
import app.search.SearchFragment;
import app.shop.Localizer;
import app.soltelix.ModelOverviewFragment;
import app.soltelix.ProductListFragment;
import app.ui.world.ApplicationWorldFragment;
import app.ui.world.CategoryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import icons.BrandIconFont;

import profile.ProfileFragment;
import recommendation.RecommendationFragment;
import shared.Ids;
import ui.articlelist.ArticleListFragment;
import ui.infolist.InfoListFragment;
import ui.search.SearchAdapter;

/** The jobs of search and catalogue, each run from the app's start as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** Marks the main screen's bottom bar: screens pushed later hold views of the same id. */
    private static final String TABS = "tabs";

    /**
     * Runs once for the class, so all tests share the Backend started here.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The app's calls and session end before the next test's app starts. */
    @After
    public void endTheApp() throws Exception {
        Backend.end();
    }

    @Test
    public void searchByTextListsTheProductsAndKeepsTheChosenTermAsASuggestion() throws Exception {
        MainActivity main = start();
        FloatingSearchView bar = openSearchTab(main).requireView().findViewById(R.id.searchView);
        EditText input = bar.findViewById(Ids.searchInput);
        // The input takes focus before the text is set, as it would when a user types; the results
        // adapter is read from the bar afterwards.
        input.requestFocus();
        input.setText("drill");
        SearchAdapter results = (SearchAdapter) bar.getAdapter();
        // titles reads the adapter's items, so the wait passes once the product's title is among
        // the suggestions.
        Backend.await(() -> titles(results).contains("Drill bit set HSS"));
        tap(bar, "Drill bit set HSS");
        Backend.await(() -> shown(main, ProductDetailFragment.class) != null);
        // Emptying the input brings back the kept searches: the list must be exactly the typed
        // term drill, not the title of the product that was chosen.
        input.setText("");
        Backend.await(() -> titles(results).equals(Arrays.asList("drill")));
        assertEquals(2, results.getItems().get(0).getType());
    }

    @Test
    public void searchForAnUnknownTermSaysThatNothingWasFound() throws Exception {
        MainActivity main = start();
        FloatingSearchView bar = openSearchTab(main).requireView().findViewById(R.id.searchView);
        ((EditText) bar.findViewById(Ids.searchInput)).setText("zeppelin");
        SearchAdapter results = (SearchAdapter) bar.getAdapter();
        // A term with no match is answered by a single item whose title is the localized
        // no-results text.
        Backend.await(() -> titles(results).equals(Arrays.asList(Localizer.getString("search_no_results"))));
    }

    @Test
    public void browseTheCatalogueByCategory() throws Exception {
        // openCategory taps the main category on the search tab's root list and returns the view
        // of the newly shown SearchFragment.
        View screws = openCategory(start(), "Fastening");
        awaitShown(screws, "Screws", "Anchors and dowels");
        awaitShown(screws, "Versions: 2");
        // The header title repeats the name of the chosen category.
        assertEquals("Fastening", ((TextView) screws.findViewById(R.id.headerTitle)).getText().toString());
        // the title heads the category's tiles
        assertTrue(above(screws.findViewById(R.id.headerTitle), screws.findViewById(R.id.categoryList)));
    }

    /** A subcategory that has no name yet is listed, and sorted, like the others. */
    @Test
    public void aCategoryWithAnUnnamedSubcategoryIsListedAndSorted() throws Exception {
        View parts = openCategory(start(), "Vehicle parts");
        // The unnamed subcategory is expected to show its version count of 0 next to the named
        // one.
        awaitShown(parts, "Wiper blades", "Versions: 0");
        parts.findViewById(R.id.headerButton).performClick();
        // The header button opens the sort choices as a dialog, and its decor view is searched
        // like any other screen.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sorts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        awaitShown(sorts, Localizer.getString("category_sort_alphabetic_asc"));
        tap(sorts, Localizer.getString("category_sort_alphabetic_asc"));
        // After the alphabetic sort both texts must still be present, so the unnamed entry is kept
        // through the sort.
        awaitShown(parts, "Wiper blades", "Versions: 0");
    }

    @Test
    public void applicationWorldsOpenTheirThemeWorlds() throws Exception {
        MainActivity main = start();
        // Signs in first, then opens the entry from the account tab.
        signIn(main);
        View worlds = openProfileItem(main, "applicationsworlds_title", ApplicationWorldFragment.class);
        awaitShown(worlds, "Timber construction", "Car workshop");
        tap(worlds, "Timber construction");
        // Tapping a world opens its themes as a CategoryFragment.
        View themes = screen(main, CategoryFragment.class);
        awaitShown(themes, "Fixing", "Bonding");
    }

    @Test
    public void topSellersListTheShopsTopSellers() throws Exception {
        MainActivity main = start();
        signIn(main);
        View list = openProfileItem(main, "mywuerth_mainitem_product_topseller", ArticleListFragment.class);
        awaitShown(list, "Wood screw ASSY", "Brake cleaner");
    }

    @Test
    public void productDetailShowsTheProductAndIsListedAsLastViewed() throws Exception {
        MainActivity main = start();
        signIn(main);
        // openProduct searches for jigsaw and opens the result titled Jigsaw blade.
        View detail = openProduct(main, "jigsaw", "Jigsaw blade");
        awaitShown(detail, "Wood, T-shank, 5 pieces", Localizer.getString("productdetail_tab_documents"));
        // the page records the product (not the first of its category) as last viewed when its model call answers
        Backend.await(() -> ApiClient.pendingRequests == 0);
        View lastViewed = openProfileItem(main, "productsearch_lastviewed", InfoListFragment.class);
        awaitShown(lastViewed, "Jigsaw blade");
    }

    /** The last viewed list, left empty on the account tab, lists a product seen meanwhile once the tab is back. */
    @Test
    public void theEmptyLastViewedListShowsAProductSeenMeanwhile() throws Exception {
        MainActivity main = start();
        signIn(main);
        View lastViewed = openProfileItem(main, "productsearch_lastviewed", InfoListFragment.class);
        // The list is first opened while still empty, showing the localized hint.
        awaitShown(lastViewed, Localizer.getString("no_last_viewed_models"));
        awaitShown(openProduct(main, "jigsaw", "Jigsaw blade"), "Wood, T-shank, 5 pieces");
        Backend.await(() -> ApiClient.pendingRequests == 0);
        // Back on the account tab (index 4), the same list must now hold the product, and its hint
        // view must no longer be shown.
        tab(main, 4);
        awaitShown(screen(main, InfoListFragment.class), "Jigsaw blade");
        assertFalse(shown(main, InfoListFragment.class).requireView().findViewById(R.id.hint_tv).isShown());
    }

    @Test
    public void addToCartFromTheProductPageFillsTheCart() throws Exception {
        MainActivity main = start();
        signIn(main, "10002", "2", "approver2"); // a cart that the cart jobs don't read
        View detail = openProduct(main, "hammer", "Claw hammer");
        awaitShown(detail, "Fibreglass handle, 450 g");
        detail.findViewById(R.id.addToCartButton).performClick();
        // The confirmation and the cart label with the count 1 are searched in the whole window.
        awaitShown(main.getWindow().getDecorView(), Localizer.translate("productdetail_addedToCart"),
                Localizer.translate("dashboard_cart") + " (1)");
        // then the sheet offers the hammer's accessories, their cards under the heading
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Screwdriver set") != null);
        // The accessories sheet is the latest dialog; a width above 0 shows that its card was laid
        // out, not merely present.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Screwdriver set").getWidth() > 0);
    }

    @Test
    public void favoritesListTheCustomersFavoriteProducts() throws Exception {
        MainActivity main = start();
        signIn(main);
        View favorites = openProfileItem(main, "dashboard_favorites", FavoritesFragment.class);
        awaitShown(favorites, "Wood screw ASSY", "Construction adhesive");
        // The empty-state text must stay hidden once favorites are listed.
        assertFalse(favorites.findViewById(R.id.emptyText).isShown());
    }

    @Test
    public void aModelOfACategoryShowsItsArticles() throws Exception {
        MainActivity main = start();
        SearchFragment root = openSearchTab(main);
        awaitShown(root.requireView(), "Fastening");
        tap(root.requireView(), "Fastening");
        // Each tap pushes a new SearchFragment; comparing with the previous instance waits for the
        // push instead of reading the old screen.
        Backend.await(() -> shown(main, SearchFragment.class) != root);
        SearchFragment fastening = shown(main, SearchFragment.class);
        awaitShown(fastening.requireView(), "Screws");
        tap(fastening.requireView(), "Screws");
        Backend.await(() -> shown(main, SearchFragment.class) != fastening);
        View screws = shown(main, SearchFragment.class).requireView();
        awaitShown(screws, "Wood screw ASSY");
        tap(screws, "Wood screw ASSY");
        // Tapping the model opens its overview screen.
        View model = screen(main, ModelOverviewFragment.class);
        // on a phone the model's articles open as their own screen from its button
        Backend.await(() -> model.findViewById(R.id.actionButton).isShown());
        awaitShown(model, "Wood screw ASSY", "Fast start without pre-drilling", Localizer.translate("category_recommendations"), "Chipboard screw");
        model.findViewById(R.id.actionButton).performClick();
        // The product list shows the model's article numbers.
        awaitShown(screen(main, ProductListFragment.class), "0150 4 30", "0150 4 50");
    }

    @Test
    public void aProductMarkedAsFavoriteOnItsPageIsListedAmongTheFavorites() throws Exception {
        MainActivity main = start();
        signIn(main);
        View detail = openProduct(main, "jigsaw", "Jigsaw blade");
        awaitShown(detail, "Wood, T-shank, 5 pieces");
        detail.findViewById(R.id.favoriteButton).performClick();
        // The favorite button's icon is compared by identity with the solid favorite icon of
        // BrandIconFont, and the page's title must still be found.
        Backend.await(() -> shown(detail, "Jigsaw blade") != null && ((IconicsDrawable) ((ImageView) detail
                .findViewById(R.id.favoriteButton)).getDrawable()).getIcon() == BrandIconFont.IconName.sylarix_favourite_solid);
        View favorites = openProfileItem(main, "dashboard_favorites", FavoritesFragment.class);
        awaitShown(favorites, "Jigsaw blade");
    }

    @Test
    public void withTheConsentACategorysResultsRecommendWhatTheUserViewed() throws Exception {
        MainActivity main = start();
        // The consent is accepted first because opened consumes main's started intents until it
        // finds the consent screen.
        acceptPrivacyConsent(main);
        View detail = openProduct(main, "hammer", "Claw hammer");
        awaitShown(detail, "Fibreglass handle, 450 g");
        // no scale-price row for a guest (its list is built only when signed in)
        assertNull(shown(detail, Localizer.getString("productdetail_scaled_prices")));
        SearchFragment search = openSearchTab(main);
        FloatingSearchView bar = search.requireView().findViewById(R.id.searchView);
        EditText input = bar.findViewById(Ids.searchInput);
        input.requestFocus();
        input.setText("fasten");
        Backend.await(() -> titles((SearchAdapter) bar.getAdapter()).contains("Fastening"));
        tap(bar, "Fastening");
        Backend.await(() -> shown(main, SearchFragment.class) != search);
        // The category's results must list the recommendations based on what was viewed, under
        // their heading.
        awaitShown(shown(main, SearchFragment.class).requireView(), "Screws",
                Localizer.getString("category_recommendations"), "Screwdriver set", "Drill bit set HSS");
    }

    /** A guest's pack row asks for the login, which brings the guest back to the product and its pack choice. */
    @Test
    public void aGuestsPackChoiceAsksForTheLoginAndReturnsToTheProduct() throws Exception {
        MainActivity main = start();
        View detail = openProduct(main, "dowel", "Nylon dowel");
        // The product fragment is kept so the test can check after the login that the same
        // instance is shown again.
        ProductDetailFragment product = shown(main, ProductDetailFragment.class);
        awaitShown(detail, Localizer.getString("productdetail_logininfo"));
        tap(detail, "Pack of 50 pc");
        // The pack row opens the login as a FullscreenActivity with AccountLoginFragment, which
        // opened finds among main's started intents.
        FullscreenActivity login = opened(main, AccountLoginFragment.class);
        logIn(login, "10001", "1", "secret1");
        Backend.await(login::isFinishing);
        assertSame(product, shown(main, ProductDetailFragment.class));
        // Once signed in, the page shows the price text 5,10, which the guest did not see.
        awaitShown(detail, "5,10");
        tap(detail, "Pack of 50 pc");
        // The pack sheet is a child fragment of the product page and is found by its tag.
        Backend.await(() -> product.getChildFragmentManager().findFragmentByTag("PackagingSizeBottomSheetDialogFragment") != null);
        // after a rotation the sheet lists the sizes again, and the size chosen there reaches the page
        main.recreate();
        // recreate builds a new MainActivity, so the test waits for the current activity to change
        // and for the new product page, then reads the restored sheet from that page's child
        // manager.
        Backend.await(() -> SylarixApplication.getCurrentActivity() != main
                && shown((MainActivity) SylarixApplication.getCurrentActivity(), ProductDetailFragment.class) != null);
        ProductDetailFragment rotated = shown((MainActivity) SylarixApplication.getCurrentActivity(), ProductDetailFragment.class);
        DialogFragment sheet = (DialogFragment) rotated.getChildFragmentManager().findFragmentByTag("PackagingSizeBottomSheetDialogFragment");
        awaitShown(rotated.requireView(), "Pack of 50 pc");
        awaitShown(sheet.requireView(), "100 Piece", "50 Piece");
        View size = shown(sheet.requireView(), "100 Piece");
        // The text view sits inside a row; climbing to the view whose parent is the ListView gives
        // the row, which performItemClick needs together with its position.
        while (!(size.getParent() instanceof ListView)) {
            size = (View) size.getParent();
        }
        ListView sizes = (ListView) size.getParent();
        sizes.performItemClick(size, sizes.getPositionForView(size), 0);
        // The choice must reach the recreated page, which then shows the 100-piece pack.
        awaitShown(rotated.requireView(), "Pack of 100 pc");
    }

    /** With the consent, the account tab's swipe recommendations offer products like the one viewed. */
    @Test
    public void withTheConsentTheSwipeRecommendationsOfferWhatTheUserViewed() throws Exception {
        MainActivity main = start();
        acceptPrivacyConsent(main);
        signIn(main);
        awaitShown(openProduct(main, "hammer", "Claw hammer"), "Fibreglass handle, 450 g");
        // The account tab's recommendations entry opens the swipe cards, which must offer the
        // accessory of the hammer that was viewed.
        View cards = openProfileItem(main, "profile_recommendations", RecommendationFragment.class);
        awaitShown(cards, "Screwdriver set");
    }

    /** Opens a main category from the search tab's catalogue; returns its screen. */
    private static View openCategory(MainActivity main, String category) throws Exception {
        SearchFragment root = openSearchTab(main);
        awaitShown(root.requireView(), category);
        tap(root.requireView(), category);
        // The tap pushes a new SearchFragment; waiting until the visible one differs from root
        // makes sure the category's screen is returned.
        Backend.await(() -> shown(main, SearchFragment.class) != root);
        return shown(main, SearchFragment.class).requireView();
    }

    /** Searches on the search tab and opens the product's page from the results. */
    private static View openProduct(MainActivity main, String term, String product) throws Exception {
        FloatingSearchView bar = openSearchTab(main).requireView().findViewById(R.id.searchView);
        EditText input = bar.findViewById(Ids.searchInput);
        input.requestFocus();
        input.setText(term);
        // Waits until the results hold a title equal to the product, then taps that title in the
        // bar.
        Backend.await(() -> titles((SearchAdapter) bar.getAdapter()).contains(product));
        tap(bar, product);
        // screen waits until the product page has its view.
        return screen(main, ProductDetailFragment.class);
    }

    /** Taps an entry of the account tab's list and returns the screen that it opens. */
    private static View openProfileItem(MainActivity main, String titleKey, Class<? extends Fragment> screen)
            throws Exception {
        // Index 4 is the account tab; the entry is tapped only once its localized title has been
        // laid out.
        tab(main, 4);
        Backend.await(() -> shown(main, ProfileFragment.class) != null
                && shown(shown(main, ProfileFragment.class).requireView(), Localizer.getString(titleKey)) != null);
        tap(shown(main, ProfileFragment.class).requireView(), Localizer.getString(titleKey));
        return screen(main, screen);
    }

    private static View screen(MainActivity main, Class<? extends Fragment> screen) throws Exception {
        // Waits until a visible fragment of the type has its view, then returns that view.
        Backend.await(() -> shown(main, screen) != null && shown(main, screen).getView() != null);
        return shown(main, screen).requireView();
    }

    /** Signs in on the account tab's login screen as customer 10001, user 1, as a user does. */
    private static void signIn(MainActivity main) throws Exception {
        signIn(main, "10001", "1", "secret1");
    }

    private static void signIn(MainActivity main, String customer, String user, String password) throws Exception {
        // The login title on the account tab opens the login as a FullscreenActivity.
        tab(main, 4);
        Backend.await(() -> shown(main, ProfileFragment.class) != null
                && shown(shown(main, ProfileFragment.class).requireView(), Localizer.getString("login_title")) != null);
        tap(shown(main, ProfileFragment.class).requireView(), Localizer.getString("login_title"));
        FullscreenActivity login = opened(main, AccountLoginFragment.class);
        logIn(login, customer, user, password);
        // Sign-in counts as done when the app's preferences hold the stored login response; the
        // login screen is then left with a back press.
        Backend.await(() -> main.getSharedPreferences("sylarix", 0).contains("preferences_login_response"));
        login.onBackPressed();
    }

    /** Accepts all tools on the privacy consent that the first start opens. */
    private static void acceptPrivacyConsent(MainActivity main) throws Exception {
        // The consent screen is opened by the first start; its secondary action accepts all tools,
        // and the test waits for the screen to finish.
        FullscreenActivity consent = opened(main, GdprConsentFragment.class);
        Backend.await(() -> consent.findViewById(R.id.actionButtonSecondary) != null
                && consent.findViewById(R.id.actionButtonSecondary).isShown());
        consent.findViewById(R.id.actionButtonSecondary).performClick();
        Backend.await(consent::isFinishing);
    }

    /** Starts the full-screen activity that the main screen opened for the screen class, others passed over. */
    private static FullscreenActivity opened(MainActivity main, Class<? extends Fragment> screen) throws Exception {
        Intent intent = null;
        // Each pass waits for a started intent and removes it, and intents for other screens are
        // dropped for good. For example, if a consent intent were queued before the login one,
        // opened(main, AccountLoginFragment.class) would discard the consent intent first.
        while (intent == null || intent.getSerializableExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS) != screen) {
            Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
            intent = shadowOf(main).getNextStartedActivity();
        }
        // The matching intent is built into a FullscreenActivity and taken through its setup.
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }


    /** Starts the app from its launcher and waits for the main screen's five tabs. */
    private static MainActivity start() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        // The tag is set before the tabs appear, and tab relies on it to reach this bar.
        bottomBar.setTag(TABS);
        Backend.await(() -> bottomBar.getChildCount() == 5);
        return main;
    }

    /**
     * Finds the bar by its tag from the decor view and clicks the child at the given position; in
     * these tests 1 is the search tab and 4 the account tab.
     */
    private static void tab(MainActivity main, int position) {
        ((ViewGroup) main.getWindow().getDecorView().findViewWithTag(TABS)).getChildAt(position).performClick();
    }

    private static SearchFragment openSearchTab(MainActivity main) throws Exception {
        tab(main, 1);
        // Polls until a SearchFragment is visible, then returns it.
        Backend.await(() -> shown(main, SearchFragment.class) != null);
        return shown(main, SearchFragment.class);
    }

    /**
     * Searches only the activity's top-level fragments, in the manager's order, and returns the
     * first visible instance of the type, or null; child fragments such as sheets are not reached.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Waits until the screen shows all the texts; else fails with the texts that it shows. */
    private static void awaitShown(View root, String... texts) throws Exception {
        try {
            // Every text must be found within the same poll.
            Backend.await(() -> Arrays.stream(texts).allMatch(text -> shown(root, text) != null));
        } catch (AssertionError e) {
            // On timeout the AssertionError is rethrown with every text the screen shows, keeping
            // the original error as its cause.
            throw new AssertionError("the screen shows " + texts(root), e);
        }
    }

    /** Lays the screen out on a tall window and clicks the clickable view that holds the text. */
    private static void tap(View root, String text) {
        // shown lays the window out first; a missing text fails here with the text's name.
        View view = shown(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs from the text view to the first ancestor with a click listener, and that ancestor
        // receives the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view under root that shows the text, once the screen is laid out on a tall window. */
    private static View shown(View root, String text) {
        View rootView = root.getRootView();
        // Exact specs of 1080 by 20000 pixels give lists room to lay out far more rows than a
        // phone screen would, so texts deep in a list can be found; the whole window is laid out,
        // while the search starts at root.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rootView.layout(0, 0, 1080, 20000);
        return find(root, text);
    }

    private static View find(View view, String text) {
        // Matches only the complete text of a TextView, so Screws does not match a view reading
        // Screws and bolts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth first in child order, so the first match wins when a text occurs
            // twice.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> titles(SearchAdapter adapter) {
        List<String> titles = new ArrayList<>();
        // Collects the titles in adapter order, so equality checks such as the one for drill also
        // check the order and the count.
        for (SearchDisplayItem item : adapter.getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }
}
