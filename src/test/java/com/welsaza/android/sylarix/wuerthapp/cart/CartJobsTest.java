package com.welsaza.android.sylarix.wuerthapp.cart;

import static com.welsaza.android.sylarix.wuerthapp.Views.frame;
import static com.welsaza.android.sylarix.wuerthapp.Views.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.tabs.TabLayout;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.displayitemviews.FastEntrySearch;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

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

import androidx.fragment.app.Fragment;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.checkout.CheckoutFragment;
import app.screens.AccountLoginFragment;
import app.sheets.AmountPickerSheet;
import app.shop.AppConfig;
import app.shop.Localizer;
import app.shop.SessionState;
import app.shop.Strings;
import app.checkout.OrderSuccessFragment;
import app.sameday.SameDayCombinationFragment;
import app.ui.cards.CartItemView;
import app.ui.cards.InputView;
import app.ui.collect.CollectOrderFragment;
import app.ui.shippingaddress.ShippingAddressDetailFragment;
import app.ui.shippingaddress.ShippingAddressListFragment;

/** The cart's jobs as a signed-in user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The app's calls and session end before the next test's app starts. */
    @After
    public void endTheApp() throws Exception {
        Backend.end();
    }

    /** Fast entry of an article number puts it in the cart, which shows its price and the totals. */
    @Test
    public void fastEntryPutsTheArticleInTheCartWithItsPriceAndTotals() throws Exception {
        MainActivity main = signIn();
        addToCart(main, "0150 4 30");
        List<String> texts = shownTexts(main.findViewById(R.id.cartList));
        assertTrue(texts.toString(), texts.contains("Wood screw ASSY"));
        assertTrue(texts.toString(), texts.contains("€18.90"));
        assertTrue(texts.toString(), texts.contains("Shipping costs") && texts.contains("€9.90"));
        assertFalse(main.findViewById(R.id.infoTitle).isShown());
    }

    /** An unknown coupon code is answered in the cart with the backend's message. */
    @Test
    public void anUnknownCouponIsAnsweredInTheCart() throws Exception {
        MainActivity main = signIn();
        addToCart(main, "0150 4 30");
        InputView coupon = find(main.findViewById(R.id.cartList), InputView.class);
        find(coupon, android.widget.EditText.class).setText("NOPE");
        find(coupon, android.widget.Button.class).performClick();
        String message = "The coupon code NOPE is not valid.";
        Backend.await(() -> shownTexts(main.findViewById(R.id.cartList)).contains(message));
    }

    /** The cart's delivery button opens the checkout form: the customer's address, delivery and payment types. */
    @Test
    public void checkoutOffersTheCustomersAddressDeliveryTypesAndPayments() throws Exception {
        MainActivity main = signIn();
        addToCart(main, "0150 4 30");
        FullscreenActivity checkout = openCheckout(main);
        List<String> rows = listTexts(checkout.findViewById(R.id.checkout_list));
        assertTrue(rows.toString(), rows.contains("Musterbau GmbH") && rows.toString().contains("Industriestrasse 12"));
        assertTrue(rows.toString(), rows.contains("Delivery")
                && rows.contains("Pick up in branch"));
        assertTrue(rows.toString(), rows.contains("Invoice")
                && rows.contains("Credit card") && rows.contains("PayPal"));
    }

    /** The summary shows the cart; submitting places the order and opens the order's success screen. */
    @Test
    public void placingTheOrderShowsItsSummaryAndThenItsSuccess() throws Exception {
        MainActivity main = signIn();
        addToCart(main, "0150 4 30");
        FullscreenActivity checkout = openCheckout(main);
        checkout.findViewById(R.id.continue_button).performClick();
        FullscreenActivity summary = nextScreen(checkout, CollectOrderFragment.class);
        Backend.await(() -> shownTexts(summary.findViewById(R.id.recyclerView)).contains("Wood screw ASSY"));
        RecyclerView rows = summary.findViewById(R.id.recyclerView);
        frame(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // each row wraps its content, so the list shows several and scrolls to the rest
            assertTrue(rows.getChildAt(i).getHeight() < rows.getHeight() / 2);
        }
        summary.findViewById(R.id.button).performClick();
        FullscreenActivity success = nextScreen(summary, OrderSuccessFragment.class);
        assertEquals("info@musterbau.example",
                success.getIntent().getBundleExtra(FullscreenActivity.EXTRA_FRAGMENT_ARGS).getString("mail1"));
        assertTrue(shownTexts(success.getWindow().getDecorView()).contains("Thank you for your order"));
    }

    /** The shipping address list (opened as the cart does) shows the account's online addresses in its second tab. */
    @Test
    public void theOnlineTabListsTheAccountsShippingAddresses() throws Exception {
        MainActivity main = signIn();
        main.showRetry();
        FullscreenActivity addresses = nextScreen(main, ShippingAddressListFragment.class);
        TabLayout tabs = find(addresses.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(1).select();
        Backend.await(() -> shownTexts(addresses.findViewById(R.id.shipping_address_list)).toString().contains("Am Bauhof 4"));
        assertTrue(shownTexts(addresses.findViewById(R.id.shipping_address_list)).toString().contains("Lagerweg 9"));
    }

    /** A guest's online tab asks for the login, with no spinner left over it. */
    @Test
    public void aGuestsOnlineTabAsksForTheLogin() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        main.showRetry();
        FullscreenActivity addresses = nextScreen(main, ShippingAddressListFragment.class);
        find(addresses.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        Backend.await(() -> addresses.findViewById(R.id.login_error).isShown());
        assertFalse(addresses.findViewById(R.id.wuerthprogress).isShown());
    }

    /** Same-day delivery in the checkout: a timeframe is chosen, then the branches that can deliver the cart are shown. */
    @Test
    public void sameDayDeliveryShowsTheBranchesThatCanDeliverTheCart() throws Exception {
        MainActivity main = signIn();
        addToCart(main, "0150 4 30");
        FullscreenActivity checkout = openCheckout(main);
        ListView list = checkout.findViewById(R.id.checkout_list);
        int row = 0;
        while (!shownTexts(list.getAdapter().getView(row, null, list)).contains("Same-day delivery")) {
            row++;
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("14.9"));
        RecyclerView timeframes = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        timeframes.getChildAt(0).performClick();
        FullscreenActivity sameDay = nextScreen(checkout, SameDayCombinationFragment.class);
        Backend.await(() -> shownTexts(sameDay.getWindow().getDecorView()).contains("Branch Kuenzelsau"));
        assertTrue(shownTexts(sameDay.getWindow().getDecorView()).contains("Wood screw ASSY"));
    }

    /** A new address filled in the address form is saved and shows in the local tab when the list opens again. */
    @Test
    public void aNewShippingAddressIsSavedToTheLocalList() throws Exception {
        MainActivity main = signIn();
        FullscreenActivity form = openNewAddressForm(main);
        View fields = form.getWindow().getDecorView();
        ((TextView) fields.findViewWithTag("name")).setText("Neubau Nord");
        ((TextView) fields.findViewWithTag("street")).setText("Neue Strasse 1");
        ((TextView) fields.findViewWithTag("zip")).setText("74653");
        ((TextView) fields.findViewWithTag("city")).setText("Kuenzelsau");
        assertEquals(form.findViewById(R.id.save_button).getWidth(), fields.findViewWithTag("city").getWidth());
        form.findViewById(R.id.save_button).performClick();
        Backend.await(form::isFinishing);
        main.showRetry();
        FullscreenActivity addresses = nextScreen(main, ShippingAddressListFragment.class);
        Backend.await(() -> shownTexts(addresses.findViewById(R.id.shipping_address_list)).toString().contains("Neue Strasse 1"));
        assertTrue(shownTexts(addresses.findViewById(R.id.shipping_address_list)).contains("Neubau Nord"));
    }

    /** Saving the address form with its mandatory fields empty marks each of them. */
    @Test
    public void anEmptyShippingAddressFormMarksItsMandatoryFields() throws Exception {
        MainActivity main = signIn();
        FullscreenActivity form = openNewAddressForm(main);
        ((TextView) form.getWindow().getDecorView().findViewWithTag("name")).setText(""); // preset with the customer's name
        form.findViewById(R.id.save_button).performClick();
        Backend.await(() -> shownTexts(form.getWindow().getDecorView()).containsAll(List.of("Name is not valid.",
                "Street is not valid.", "Postal code is not valid.", "City is not valid.")));
        assertFalse(form.isFinishing());
    }

    /**
     * A guest's cart and the account's cart both hold articles at the login: the choice lists the local cart, then
     * the account's; keeping the local cart makes it the account's cart.
     */
    @Test
    public void atTheLoginTheGuestsCartCanReplaceTheAccountsCart() throws Exception {
        MainActivity main = signIn(Backend.launch(new Intent(Intent.ACTION_MAIN)), "10002", "1", "buyer1");
        addToCart(main, "0150 4 30");
        logOut(main);
        main.openProductDetail("P2001", null, null, true);
        Backend.await(() -> main.findViewById(R.id.addToCartButton) != null && main.findViewById(R.id.addToCartButton).isShown());
        main.findViewById(R.id.addToCartButton).performClick();
        Backend.await(() -> shownTexts(main.getWindow().getDecorView()).contains(Localizer.translate("productdetail_addedToCart")));
        find(main.getWindow().getDecorView(), AHBottomNavigation.class).getChildAt(2).performClick();
        Backend.await(() -> main.findViewById(R.id.cartList) != null && shownTexts(main.findViewById(R.id.cartList)).contains("Screwdriver set"));
        signIn(main, "10002", "1", "buyer1");
        FullscreenActivity choice = nextScreen(main, cart.ChooseCartFragment.class);
        RecyclerView carts = find(choice.getWindow().getDecorView(), RecyclerView.class);
        Backend.await(() -> shownTexts(carts).contains("Wood screw ASSY"));
        List<String> texts = shownTexts(carts);
        int remote = texts.indexOf(Localizer.getString("choosecart_remote_cart"));
        assertTrue(texts.toString(), texts.indexOf(Localizer.getString("choosecart_local_cart")) == 0
                && texts.indexOf("Screwdriver set") < remote && remote < texts.indexOf("Wood screw ASSY"));
        assertTrue(click(choice.getWindow().getDecorView(), Strings.getString("choosecart_local")));
        Backend.await(choice::isFinishing);
        find(main.getWindow().getDecorView(), AHBottomNavigation.class).getChildAt(2).performClick();
        Backend.await(() -> shownTexts(main.findViewById(R.id.cartList)).contains("Screwdriver set"));
        assertFalse(shownTexts(main.findViewById(R.id.cartList)).contains("Wood screw ASSY"));
    }

    /** A project number chosen from a line's menu is kept on the line. */
    @Test
    public void aCostUnitChosenForALineIsKept() throws Exception {
        MainActivity main = signIn();
        addToCart(main, "0150 4 30");
        find(main.findViewById(R.id.cartList), CartItemView.class).findViewById(R.id.productImage).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickItem(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), Localizer.getString("cart_item_costcenter"));
        Backend.await(() -> shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("PRJ-2026-02 - Town hall roof"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PRJ-2026-02 - Town hall roof");
        Backend.await(() -> shownTexts(main.findViewById(R.id.cartList)).contains("PRJ-2026-02"));
    }

    /** A line's amount and packaging unit changed in the amount picker: the line shows them and the cart its new totals. */
    @Test
    public void changingALinesAmountAndUnitRecomputesTheCart() throws Exception {
        MainActivity main = signIn(Backend.launch(new Intent(Intent.ACTION_MAIN)), "10001", "2", "secret2");
        addToCart(main, "0150 4 30");
        find(main.findViewById(R.id.cartList), CartItemView.class).findViewById(R.id.amountView).performClick();
        Fragment cartTab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.cart.CartFragment && f.isVisible()).findFirst().get();
        Backend.await(() -> cartTab.getChildFragmentManager().findFragmentByTag("AmountBottomSheetDialogFragment") != null);
        View sheet = ((AmountPickerSheet) cartTab.getChildFragmentManager().findFragmentByTag("AmountBottomSheetDialogFragment")).requireView();
        ((NumberPicker) sheet.findViewById(R.id.amountPicker)).setValue(3);
        NumberPicker units = sheet.findViewById(R.id.eanPicker);
        units.setValue(Arrays.asList(units.getDisplayedValues()).indexOf("100"));
        sheet.findViewById(R.id.confirmButton).performClick();
        Backend.await(() -> shownTexts(main.findViewById(R.id.cartList)).contains("3 x 100 pc"));
        List<String> texts = shownTexts(main.findViewById(R.id.cartList));
        assertEquals(texts.toString(), "€43.80", texts.get(texts.indexOf("Subtotal excl. VAT") + 1));
    }

    /** Past the campaign's threshold the cart offers its gift; the chosen gift joins the cart at no charge. */
    @Test
    public void aGiftChosenPastTheThresholdIsFree() throws Exception {
        MainActivity main = signIn(Backend.launch(new Intent(Intent.ACTION_MAIN)), "10001", "2", "secret2");
        addToCart(main, "0890 100 312");
        addToCart(main, "0150 4 30");
        Backend.await(() -> shownTexts(main.findViewById(R.id.cartList)).contains("From 100 EUR: a free brake cleaner"));
        click(main.findViewById(R.id.cartList), "Choose");
        Backend.await(() -> shownTexts(main.findViewById(R.id.cartList)).contains("Brake cleaner (gift)"));
        List<String> texts = shownTexts(main.findViewById(R.id.cartList));
        assertEquals(texts.toString(), "€116.90", texts.get(texts.indexOf("Subtotal excl. VAT") + 1)); // 98.00 + 18.90
        emptyCart(main);
    }

    /** A line deleted through its menu leaves the cart; then the delete-all button empties the cart. */
    @Test
    public void aDeletedLineLeavesTheCartAndDeleteAllEmptiesIt() throws Exception {
        MainActivity main = signIn(Backend.launch(new Intent(Intent.ACTION_MAIN)), "10001", "2", "secret2");
        addToCart(main, "0150 4 30");
        addToCart(main, "0890 100 310");
        Backend.await(() -> shownTexts(main.findViewById(R.id.cartList)).contains("Construction adhesive"));
        RecyclerView lines = main.findViewById(R.id.cartList);
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (shownTexts(lines.getChildAt(i)).contains("Construction adhesive")) {
                lines.getChildAt(i).findViewById(R.id.productImage).performClick();
            }
        }
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickItem(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), Localizer.getString("cart_item_delete"));
        confirm();
        Backend.await(() -> !shownTexts(main.findViewById(R.id.cartList)).contains("Construction adhesive"));
        assertTrue(shownTexts(main.findViewById(R.id.cartList)).contains("Wood screw ASSY"));
        main.findViewById(R.id.selectAllButton).performClick();
        confirm();
        Backend.await(() -> !shownTexts(main.getWindow().getDecorView()).contains("Wood screw ASSY"));
        assertTrue(shownTexts(main.getWindow().getDecorView()).contains(Localizer.getString("cart_empty_header")));
    }

    /**
     * Online payment: the summary's order button hands the cart's gross amount to the payment page; the provider's
     * answer (the return link) places the order and opens its success screen.
     */
    @Test
    public void onlinePaymentOpensThePaymentPageAndItsAnswerPlacesTheOrder() throws Exception {
        MainActivity main = signIn();
        addToCart(main, "0150 4 30");
        FullscreenActivity checkout = openCheckout(main);
        clickItem(checkout.findViewById(R.id.checkout_list), "Credit card");
        checkout.findViewById(R.id.continue_button).performClick();
        FullscreenActivity summary = nextScreen(checkout, CollectOrderFragment.class);
        Backend.await(() -> shownTexts(summary.findViewById(R.id.recyclerView)).contains("Wood screw ASSY"));
        summary.findViewById(R.id.button).performClick();
        Intent[] page = new Intent[1];
        Backend.await(() -> (page[0] = shadowOf(summary).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(page[0].getAction()));
        // (net 18.90 + shipping 9.90) plus 19 % VAT
        assertTrue(page[0].getDataString(), page[0].getDataString().contains("/payment?type=paymentTypeOgoneCreditCard&amount=34.27"));
        main.openDeepLink(AppConfig.getMarket() + "://link/CreditCardSuccess?returnurl=PAY-4711", true);
        FullscreenActivity paid = nextScreen(main, CollectOrderFragment.class);
        FullscreenActivity success = nextScreen(paid, OrderSuccessFragment.class);
        assertEquals("info@musterbau.example",
                success.getIntent().getBundleExtra(FullscreenActivity.EXTRA_FRAGMENT_ARGS).getString("mail1"));
    }

    /** A cancelled payment's return link brings the user from another tab back to the cart, which is kept. */
    @Test
    public void aCancelledPaymentReturnsToTheCart() throws Exception {
        MainActivity main = signIn(Backend.launch(new Intent(Intent.ACTION_MAIN)), "10001", "2", "secret2");
        addToCart(main, "0150 4 30");
        find(main.getWindow().getDecorView(), AHBottomNavigation.class).getChildAt(0).performClick();
        Backend.await(() -> main.findViewById(R.id.cartList) == null || !main.findViewById(R.id.cartList).isShown());
        main.openDeepLink(AppConfig.getMarket() + "://link/CreditCardCancel?orderid=R1", true);
        Backend.await(() -> main.findViewById(R.id.cartList) != null && main.findViewById(R.id.cartList).isShown()
                && shownTexts(main.findViewById(R.id.cartList)).contains("Wood screw ASSY"));
        emptyCart(main);
    }

    /** Empties the cart with its delete-all button; the cart stays with its user for the user's other tests. */
    public static void emptyCart(MainActivity main) throws Exception {
        main.findViewById(R.id.selectAllButton).performClick();
        confirm();
        Backend.await(() -> shownTexts(main.getWindow().getDecorView()).contains(Localizer.getString("cart_empty_header")));
    }

    /** Starts the app and signs in through the account tab's login screen as customer 10001, user 1. */
    private static MainActivity signIn() throws Exception {
        return signIn(Backend.launch(new Intent(Intent.ACTION_MAIN)), "10001", "1", "secret1");
    }

    /** Signs in through the account tab's login screen. */
    private static MainActivity signIn(MainActivity main, String customer, String user, String password) throws Exception {
        AHBottomNavigation bar = find(main.getWindow().getDecorView(), AHBottomNavigation.class);
        Backend.await(() -> bar.getChildCount() == 5);
        bar.getChildAt(4).performClick();
        Backend.await(() -> main.findViewById(R.id.actionButton) != null);
        main.findViewById(R.id.actionButton).performClick();
        FullscreenActivity login = nextScreen(main, AccountLoginFragment.class);
        logIn(login, customer, user, password);
        Backend.await(login::isFinishing);
        return main;
    }

    /** Logs out through the account tab's list. */
    private static void logOut(MainActivity main) throws Exception {
        find(main.getWindow().getDecorView(), AHBottomNavigation.class).getChildAt(4).performClick();
        Backend.await(() -> main.findViewById(R.id.profileList) != null
                && shownTexts(main.findViewById(R.id.profileList)).contains("Log out"));
        assertTrue(click(main.findViewById(R.id.profileList), "Log out"));
        Backend.await(() -> !SessionState.hasSession());
    }

    /** Clicks the outermost clickable view that shows the text. */
    private static boolean click(View view, String text) {
        if (view.hasOnClickListeners() && shownTexts(view).contains(text)) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the row of the checkout list (or a list dialog) that shows the text. */
    private static void clickItem(ListView list, String text) {
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            View view = list.getAdapter().getView(row, null, list);
            if (shownTexts(view).contains(text)) {
                list.performItemClick(view, row, list.getAdapter().getItemId(row));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + listTexts(list));
    }

    /** Taps the positive button of the dialog shown last. */
    private static void confirm() throws Exception {
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Opens the cart tab and adds the article through the cart's fast entry. */
    private static void addToCart(MainActivity main, String articleNumber) throws Exception {
        AHBottomNavigation bar = main.findViewById(R.id.bottomBar);
        bar.getChildAt(2).performClick();
        Backend.await(() -> main.findViewById(R.id.fastEntrySearch) != null
                && ((FastEntrySearch) main.findViewById(R.id.fastEntrySearch)).isInitialized());
        FastEntrySearch fastEntry = main.findViewById(R.id.fastEntrySearch);
        ((TextView) fastEntry.findViewById(R.id.fsv_search_text)).setText(articleNumber);
        fastEntry.getMenu().performIdentifierAction(R.id.menu_submit, 0);
        Backend.await(() -> find(main.findViewById(R.id.cartList), CartItemView.class) != null);
    }

    /** Opens the shipping address list as the cart does and taps its add button. */
    private static FullscreenActivity openNewAddressForm(MainActivity main) throws Exception {
        main.showRetry();
        FullscreenActivity addresses = nextScreen(main, ShippingAddressListFragment.class);
        Backend.await(() -> addresses.findViewById(R.id.add_button).isShown());
        addresses.findViewById(R.id.add_button).performClick();
        FullscreenActivity form = nextScreen(addresses, ShippingAddressDetailFragment.class);
        Backend.await(() -> form.getWindow().getDecorView().findViewWithTag("city") != null);
        return form;
    }

    /** Clicks the cart's delivery button and returns the checkout screen once its choices are loaded. */
    private static FullscreenActivity openCheckout(MainActivity main) throws Exception {
        main.findViewById(R.id.chooseDeliveryButton).performClick();
        FullscreenActivity checkout = nextScreen(main, CheckoutFragment.class);
        Backend.await(() -> listTexts(checkout.findViewById(R.id.checkout_list)).contains("Invoice"));
        return checkout;
    }

    /** Starts the screen of the given class once the activity has opened it (others, such as the privacy consent, are passed over). */
    private static FullscreenActivity nextScreen(android.app.Activity from, Class<?> screen) throws Exception {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && screen.equals(next[0].getSerializableExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS)));
        return Robolectric.buildActivity(FullscreenActivity.class, next[0]).setup().get();
    }

    private static List<String> listTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.addAll(shownTexts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    /** Lays the list out at a phone's size, so that its rows exist, and returns the texts they show. */
    private static List<String> shownTexts(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static <T> T find(View view, Class<T> type) {
        if (view instanceof RecyclerView) {
            shownTexts(view);
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
