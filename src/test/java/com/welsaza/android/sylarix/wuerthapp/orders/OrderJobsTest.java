package com.welsaza.android.sylarix.wuerthapp.orders;

import static com.welsaza.android.sylarix.wuerthapp.Views.above;
import static com.welsaza.android.sylarix.wuerthapp.Views.frame;
import static com.welsaza.android.sylarix.wuerthapp.Views.restart;
import static com.welsaza.android.sylarix.wuerthapp.Views.stop;
import static com.welsaza.android.sylarix.wuerthapp.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.cart.CartJobsTest;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import java.net.URL;
import java.time.LocalDate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import app.documents.ProductDetailFragment;
import app.feedback.LoadingDialog;
import app.screens.LoginFragment;
import app.sheets.AmountPickerSheet;
import app.shop.AppConfig;
import app.shop.Localizer;
import app.branchmap.PlantQrFragment;
import app.shop.SessionState;
import app.approvaldetail.ApprovalDetailFragment;
import app.approvaldetail.DisplayItemFragment;
import app.contract.ContractFragment;
import app.order.ui.OrderDownloadFragment;
import app.order.ui.OrderHistoryDetailFragment;
import app.order.ui.OrderHistoryFilterFragment;
import app.mapping.DateFormatter;
import app.quotation.ui.QuotationDetailFragment;
import app.quotation.ui.QuotationFilterFragment;
import app.quotation.ui.QuotationOverviewFragment;
import app.receipts.ProgressFormFragment;
import app.receipts.ReceiptOverviewFragment;
import order.OrderHistoryFragment;
import receiptdetail.ReceiptDetailFragment;
import selection.ReceiptPaymentFragment;
import order.templates.GarneToFragment;
import order.templates.OrderTemplatesOverviewFragment;
import subscriptions.AddProductToSubscriptionFragment;
import subscriptions.SubscriptionCartFragment;
import subscriptions.SubscriptionDetailFragment;
import subscriptions.SubscriptionsFragment;

/** The jobs of the account's order area, each run by a signed-in user from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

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
    public void theOrderHistoryListsTheCustomersOrders() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_orders_and_tracing");
        View history = shown(main, OrderHistoryFragment.class).getView();
        awaitText(history, "Auftrag 804698");
        // the stand-in's order of three days ago (its history moves with the day it starts)
        String day = DateFormatter.formatDateShort(LocalDate.now().minusDays(3).toString(), "yyyy-MM-dd");
        assertTrue(texts(history).containsAll(Arrays.asList(day, "€35.60", "Requisition R4698")));
        // the buy-box order's icon shows, and a tap on it opens the order's QR code
        View buyBox = rowOf(history, "Auftrag 804698").findViewById(R.id.order_history_icon_left);
        assertTrue(buyBox.isShown() && buyBox.getHeight() > 0);
        buyBox.performClick();
        shown(main, PlantQrFragment.class);
    }

    @Test
    public void theOrderHistoryFilterFindsAnOrderByItsNumber() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_orders_and_tracing");
        View history = shown(main, OrderHistoryFragment.class).getView();
        awaitText(history, "Auftrag 804698");
        history.findViewById(R.id.fab).performClick();
        // the filter screen opens above the main screen, which stops until it closes
        stop(main);
        FullscreenActivity filter = started(main);
        View form = shown(filter.getSupportFragmentManager(), OrderHistoryFilterFragment.class).getView();
        tap(form, Localizer.getString("order_history_search_date_3m"));
        form.findViewById(R.id.orderNumberButton).performClick();
        firstOf(form.findViewById(R.id.searchView), EditText.class).setText("804695");
        form.findViewById(R.id.applyButton).performClick();
        Backend.await(filter::isFinishing);
        restart(main);
        awaitText(history, "Auftrag 804695");
        assertFalse(texts(history).contains("Auftrag 804698"));
        // the header's icon clears the filter
        history.findViewById(R.id.leftIcon).performClick();
        awaitText(history, "Auftrag 804698");
    }

    @Test
    public void anOrderOpensItsExtendedDetail() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_orders_and_tracing");
        View orders = shown(main, OrderHistoryFragment.class).getView();
        awaitText(orders, "Auftrag 804698");
        tap(orders, "Auftrag 804698");
        View detail = shown(main.getSupportFragmentManager(), OrderDownloadFragment.class).getView();
        awaitText(detail, "804698");
        clickOwner(withText(detail, Localizer.getString("order_detail_expand")));
        awaitText(detail, "Rechnung"); // the payment method's name, not its type key
        assertTrue(texts(detail).contains("Abholbox")); // the reason: the delivery option's name
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        frame(rows);
        assertTrue(detail.findViewById(R.id.badge).getHeight() < rows.getHeight() / 4);
        // its buy-box delivery's token opens as a QR code
        clickRow(detail.findViewById(R.id.recyclerView), Localizer.getString("generate_buybox_token"));
        shown(main, PlantQrFragment.class);
    }

    @Test
    public void orderTemplatesListTheCustomersTemplatesAndOpenOne() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "mywuerth_mainitem_templates");
        View templates = shown(main, OrderTemplatesOverviewFragment.class).getView();
        awaitText(templates, "Weekly workshop stock");
        tap(templates, "Weekly workshop stock");
        View detail = shown(main.getSupportFragmentManager(), GarneToFragment.class).getView();
        awaitText(detail, "Wood screw");
        // its search bar stands above its articles
        assertTrue(above(detail.findViewById(R.id.searchView), detail.findViewById(R.id.recyclerView)));
    }

    @Test
    public void receiptsListTheOpenReceipts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_receipts");
        View receipts = shown(main, ReceiptOverviewFragment.class).getView();
        awaitText(receipts, "Invoice 9100005");
        assertFalse(texts(receipts).toString().contains("9100001"));
        assertTrue(above(receipts.findViewById(R.id.mainTabLayout), receipts.findViewById(R.id.mainResultsList)));
        // the receipt payment link opens the receipt's detail; Back shows the list that the screen kept
        main.openDeepLink("https://www.shop.example/wuerthpay?receiptNo=9100005&receiptDate=2026-12-10&customerID=10001", true);
        View receipt = shown(main, ReceiptDetailFragment.class).getView();
        awaitText(receipt, Localizer.getString("receipt_detail_receipt_number"));
        // the detail's download button says what it does, and does it
        awaitText(receipt, "Download PDF");
        receipt.findViewById(R.id.downloadButton).performClick();
        String pdf = download(main, 1).getUri().toString();
        assertTrue(pdf, pdf.endsWith("/documents/receipt-9100005.pdf"));
        main.onBackPressed();
        View kept = shown(main, ReceiptOverviewFragment.class).getView();
        awaitText(kept, "Invoice 9100005");
        // attached again, its error view still holds one copy of its layout
        assertEquals(1, ((ViewGroup) kept.findViewById(R.id.mainErrorView)).getChildCount());
    }

    /** A payment link without its receipt's numbers opens the receipt screen, which says that it found no receipt. */
    @Test
    public void aPaymentLinkWithoutAReceiptSaysSo() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        main.openDeepLink("https://www.shop.example/wuerthpay", true);
        awaitText(shown(main, ReceiptDetailFragment.class).getView(), Localizer.getString("receipt_detail_error_not_found_title"));
    }

    /**
     * An open invoice is paid: its detail's button opens the payment choices, "Pay now" the provider's page, whose
     * link back to the app brings the receipts back; the invoice's detail then reads paid.
     */
    @Test
    public void anOpenInvoiceIsPaidOnThePaymentPage() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        String link = "https://www.shop.example/wuerthpay?receiptNo=9100002&receiptDate=2026-12-01&customerID=10001";
        main.openDeepLink(link, true);
        View detail = shown(main, ReceiptDetailFragment.class).getView();
        awaitText(detail, Localizer.getString("receipt_detail_pay_now"));
        detail.findViewById(R.id.paymentButton).performClick();
        FullscreenActivity screen = started(main);
        View payment = shown(screen.getSupportFragmentManager(), ReceiptPaymentFragment.class).getView();
        awaitText(payment, Localizer.getString("checkout_paymenttype_creditcard"));
        withText(payment, Localizer.getString("checkout_paymenttype_creditcard")).performClick();
        payment.findViewById(R.id.payButton).performClick();
        Intent[] page = new Intent[1];
        Backend.await(() -> (page[0] = shadowOf(screen).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(page[0].getAction()));
        assertTrue(page[0].getDataString(), page[0].getDataString().contains("/payment?receipt=9100002&customer=10001&type=paymentTypeOgoneCreditCard"));
        // the browser shows the provider's page, which confirms the payment and sends the user back by its link
        String html = new String(new URL(page[0].getDataString()).openStream().readAllBytes());
        main.openDeepLink(html.replaceAll("(?s).*<a href=\"([^\"]*)\".*", "$1"), true);
        shown(main, ReceiptOverviewFragment.class);
        main.openDeepLink(link, true);
        TextView paid = shown(main, ReceiptDetailFragment.class).getView().findViewById(R.id.paymentButton);
        Backend.await(() -> paid.getText().toString().equals(Localizer.getString("receipt_detail_button_paid")));
        assertFalse(paid.isEnabled());
    }

    @Test
    public void quotationsListTheCustomersQuotesAndOpenOne() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_quotations");
        View quotes = shown(main, QuotationOverviewFragment.class).getView();
        awaitText(quotes, "€331.80");
        assertTrue(texts(quotes).contains("Nov 2, 2026"));
        // the filter offers its periods; a ticked position is counted on the add button
        quotes.findViewById(R.id.fab).performClick();
        View filter = shown(started(main).getSupportFragmentManager(), QuotationFilterFragment.class).getView();
        awaitText(filter, Localizer.getString("order_history_search_date_3m"));
        // the period's title stands above its options, the custom dates show only with their period, the valid ones have room
        assertTrue(above(withText(filter, Localizer.getString("quotation_filter_period_title")), filter.findViewById(R.id.radioGroup)));
        assertFalse(filter.findViewById(R.id.nameInput).isShown());
        assertTrue(withText(filter, Localizer.getString("state_active")).getWidth() > 0);
        tap(quotes, "€331.80");
        View detail = shown(main.getSupportFragmentManager(), QuotationDetailFragment.class).getView();
        awaitText(detail, "Framework prices for 2027");
        tap(detail, "Wood screw ASSY");
        awaitText(detail, MessageFormat.format(Localizer.getString("quote_detail_add_positions_count"), 1));
        // the button puts only the ticked position in the cart; Back shows the kept list again
        detail.findViewById(R.id.filterButton).performClick();
        Backend.await(() -> !LoadingDialog.isShowing());
        main.onBackPressed();
        awaitText(shown(main, QuotationOverviewFragment.class).getView(), "€331.80");
        ((AHBottomNavigation) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        Backend.await(() -> main.findViewById(R.id.cartList) != null);
        Backend.await(() -> rowTexts(main.findViewById(R.id.cartList)).contains("Wood screw ASSY"));
        assertFalse(rowTexts(main.findViewById(R.id.cartList)).contains("Construction adhesive"));
        // the cart is emptied again for the user's other tests
        CartJobsTest.emptyCart(main);
    }

    @Test
    public void aContractIsBookedFromItsScreen() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_contracts");
        View contract = shown(main, ContractFragment.class).getView();
        awaitText(contract, "Service contract workshop");
        assertTrue(contract.findViewById(R.id.filterCheckbox).isShown());
        // the terms ticked, the button books the open contract; the reloaded screen offers the opposite
        TextView action = contract.findViewById(R.id.action_button);
        String offered = action.getText().toString();
        contract.findViewById(R.id.filterCheckbox).performClick();
        action.performClick();
        Backend.await(() -> !action.getText().toString().equals(offered));
    }

    @Test
    public void approvalsListTheOpenApprovalOrdersAndOpenOne() throws Exception {
        MainActivity main = signIn("10002", "2", "approver2");
        openProfileItem(main, "STR_APPROVAL_DECISIONS");
        View approvals = shown(main, DisplayItemFragment.class).getView();
        awaitText(approvals, "Warenkorb R4700");
        assertTrue(texts(approvals).stream().anyMatch(text -> text.startsWith("Von Paul Klein am ")));
        tap(approvals, "Warenkorb R4700");
        View detail = shown(started(main).getSupportFragmentManager(), ApprovalDetailFragment.class).getView();
        awaitText(detail, "Nylon dowel");
        awaitText(detail, "Rechnung"); // the payment method's name in the session's language
        // the rows show their own texts, and no button stands in a row that has none
        assertFalse(texts(detail).contains("Button"));
    }

    @Test
    public void subscriptionsListTheCustomersSubscriptionsAndOpenOne() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_subscriptions");
        View subscriptions = shown(main, SubscriptionsFragment.class).getView();
        awaitText(subscriptions, "Monthly consumables");
        tap(subscriptions, "Monthly consumables");
        View detail = shown(main.getSupportFragmentManager(), SubscriptionDetailFragment.class).getView();
        awaitText(detail, "Brake cleaner");
        assertFalse(detail.findViewById(R.id.errorButton).isShown());
        // the tabs to the order details stand above the pages; a position's amount icon has its size
        assertTrue(above(detail.findViewById(R.id.tabLayout), detail.findViewById(R.id.viewPager)));
        assertTrue(rowOf(detail, "Brake cleaner").findViewById(R.id.rightIcon).getHeight() >= 24);
        // the order details tab shows the subscription's fields
        ((View) withText(detail, Localizer.translate("subscription_detail_title_requisition")).getParent()).performClick();
        awaitText(detail, "ABO-1");
        assertTrue(texts(detail).containsAll(List.of("Lieferung", "Rechnung"))); // names, not keys
    }

    /** A company without the extended history opens an order's short detail; its delivery button offers the parcels. */
    @Test
    public void theShortOrderDetailTracksAChosenParcel() throws Exception {
        MainActivity main = signIn("Sylarix Austria", "20001", "1", "holz1");
        openProfileItem(main, "profile_orders_and_tracing");
        View history = shown(main, OrderHistoryFragment.class).getView();
        awaitText(history, "€62.30");
        tap(history, "€62.30");
        View detail = shown(main, OrderHistoryDetailFragment.class).getView();
        awaitText(detail, "Claw hammer");
        detail.findViewById(R.id.deliveryUrlButton).performClick();
        View parcels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        awaitText(parcels, "LS-805120-2");
        tap(parcels, "LS-805120-2");
        assertEquals("https://tracking.example/dpd?id=LS-805120-2", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** The extended detail's button orders the order again: its articles go into the user's cart. */
    @Test
    public void anOrderIsOrderedAgainIntoTheCart() throws Exception {
        MainActivity main = signIn("10001", "4", "secret4");
        View detail = openOrder(main, "804698");
        detail.findViewById(R.id.downloadButton).performClick();
        Backend.await(() -> !LoadingDialog.isShowing());
        ((AHBottomNavigation) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        Backend.await(() -> main.findViewById(R.id.cartList) != null);
        Backend.await(() -> rowTexts(main.findViewById(R.id.cartList)).contains("Wiper blade flat"));
    }

    /**
     * The extended detail's invoice button downloads the order's invoice PDF from the shop, its delivery's button
     * (another presenter call) the delivery note; each opens in a viewer once its download is done.
     */
    @Test
    public void anOrdersInvoicePdfIsDownloaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signIn("10001", "1", "secret1");
        View detail = openOrder(main, "804698");
        clickRow(detail.findViewById(R.id.recyclerView), Localizer.getString("show_invoice"));
        ShadowDownloadManager.ShadowRequest request = download(main, 1);
        assertTrue(request.getUri().toString(), request.getUri().toString().endsWith("/documents/invoice-9100004.pdf"));
        assertEquals(Localizer.getString("checkout_paymenttype_invoice") + "_9100004.pdf", request.getTitle().toString());
        opensWhenDone(main, 0);
        clickRow(detail.findViewById(R.id.recyclerView), Localizer.getString("order_detail_show_delivery_note"));
        ShadowDownloadManager.ShadowRequest note = download(main, 2);
        assertTrue(note.getUri().toString(), note.getUri().toString().endsWith("/documents/delivery-LS-804698-1.pdf"));
        assertEquals(Localizer.getString("delivery_note") + "_LS-804698-1.pdf", note.getTitle().toString());
        opensWhenDone(main, 1);
    }

    /**
     * A locked invoice opens the unlock form; once the number of another of the customer's invoices unlocks them all,
     * the order's detail loads its invoices again and downloads the invoice.
     */
    @Test
    public void aLockedInvoiceIsUnlockedByAnInvoiceNumberAndDownloaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signIn("10001", "1", "secret1");
        View detail = openOrder(main, "804695");
        clickRow(detail.findViewById(R.id.recyclerView), Localizer.getString("show_invoice"));
        stop(main);
        FullscreenActivity screen = started(main);
        View form = shown(screen.getSupportFragmentManager(), ProgressFormFragment.class).getView();
        awaitText(form, Localizer.getString("unlock_invoices_title"));
        firstOf(form, EditText.class).setText("9100001");
        form.findViewById(R.id.formSubmitButton).performClick();
        Backend.await(screen::isFinishing);
        restart(main);
        String uri = download(main, 1).getUri().toString();
        assertTrue(uri, uri.endsWith("/documents/invoice-9100002.pdf"));
    }

    /** The approver approves a waiting order; it leaves the open approvals. */
    @Test
    public void anApproverApprovesAnOrder() throws Exception {
        MainActivity main = signIn("10002", "2", "approver2");
        View approvals = openApproval(main, "Warenkorb R4701");
        FullscreenActivity screen = started(main);
        View detail = shown(screen.getSupportFragmentManager(), ApprovalDetailFragment.class).getView();
        awaitText(detail, "Nylon dowel");
        detail.findViewById(R.id.approveButton).performClick();
        Backend.await(screen::isFinishing);
        restart(main);
        Backend.await(() -> texts(approvals).contains("Warenkorb R4700") && !texts(approvals).contains("Warenkorb R4701"));
    }

    /** The approver denies a waiting order with a comment (none can't be sent); it leaves the open approvals. */
    @Test
    public void anApproverDeniesAnOrderWithAComment() throws Exception {
        MainActivity main = signIn("10002", "2", "approver2");
        View approvals = openApproval(main, "Warenkorb R4702");
        FullscreenActivity screen = started(main);
        View detail = shown(screen.getSupportFragmentManager(), ApprovalDetailFragment.class).getView();
        awaitText(detail, "Claw hammer");
        detail.findViewById(R.id.denyButton).performClick();
        MaterialDialog note = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(note.getActionButton(DialogAction.POSITIVE).isEnabled());
        note.getInputEditText().setText("Please take the smaller hammer");
        note.getActionButton(DialogAction.POSITIVE).performClick();
        Backend.await(screen::isFinishing);
        restart(main);
        Backend.await(() -> texts(approvals).contains("Warenkorb R4700") && !texts(approvals).contains("Warenkorb R4702"));
    }

    /** A subscription's position gets another amount from the picker, and another position is deleted after a confirmation. */
    @Test
    public void aSubscriptionsPositionsAreChangedAndDeleted() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_subscriptions");
        View subscriptions = shown(main, SubscriptionsFragment.class).getView();
        awaitText(subscriptions, "Monthly consumables");
        tap(subscriptions, "Monthly consumables");
        View positions = shown(main, SubscriptionCartFragment.class).getView();
        awaitText(positions, "Chipboard screw");
        rowOf(positions, "Brake cleaner").findViewById(R.id.rightIconContainer).performClick();
        View picker = shown(main, AmountPickerSheet.class).getView();
        ((NumberPicker) picker.findViewById(R.id.amountPicker)).setValue(30);
        picker.findViewById(R.id.confirmButton).performClick();
        Backend.await(() -> texts(positions).contains("30"));
        rowOf(positions, "Chipboard screw").findViewById(R.id.leftIconContainer).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Backend.await(() -> texts(positions).contains("Brake cleaner") && !texts(positions).contains("Chipboard screw"));
    }

    /** A subscription is deleted from the list after a confirmation. */
    @Test
    public void aSubscriptionIsDeleted() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        openProfileItem(main, "profile_subscriptions");
        View subscriptions = shown(main, SubscriptionsFragment.class).getView();
        awaitText(subscriptions, "Workshop wood screws");
        rowOf(subscriptions, "Workshop wood screws").findViewById(R.id.rightIconContainer).performClick();
        TextView delete = ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE);
        assertEquals("Delete", delete.getText().toString());
        delete.performClick();
        Backend.await(() -> texts(subscriptions).contains("Monthly consumables") && !texts(subscriptions).contains("Workshop wood screws"));
    }

    /** A product's detail adds it to a subscription, whose positions then show it. */
    @Test
    public void aProductIsAddedToASubscription() throws Exception {
        MainActivity main = signIn("10001", "1", "secret1");
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        main.openDeepLink(AppConfig.getMarket() + "://link/?screen=ProductDetail&sku=P1003", true);
        View product = shown(main, ProductDetailFragment.class).getView();
        // the page opens on the smallest pack, 50 pc at 5,10, and its price per piece
        awaitText(product, "Price per 100 pc: 10,20");
        Backend.await(() -> product.findViewById(R.id.subscriptionButton) != null && product.findViewById(R.id.subscriptionButton).isShown());
        product.findViewById(R.id.subscriptionButton).performClick();
        // the screen opens once the subscriptions are loaded
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && AddProductToSubscriptionFragment.class.equals(next[0].getSerializableExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS)));
        FullscreenActivity screen = Robolectric.buildActivity(FullscreenActivity.class, next[0]).setup().get();
        View form = shown(screen.getSupportFragmentManager(), AddProductToSubscriptionFragment.class).getView();
        awaitText(form, "Monthly consumables");
        awaitText(form, "1 x 50 pc"); // the smallest packaging unit, which the add sends
        form.findViewById(R.id.addButton).performClick();
        Backend.await(screen::isFinishing);
        bottomBar.getChildAt(4).performClick();
        openProfileItem(main, "profile_subscriptions");
        View subscriptions = shown(main, SubscriptionsFragment.class).getView();
        awaitText(subscriptions, "Monthly consumables");
        tap(subscriptions, "Monthly consumables");
        View positions = shown(main, SubscriptionCartFragment.class).getView();
        Backend.await(() -> rowTexts(positions.findViewById(R.id.recyclerView)).contains("Nylon dowel"));
        // one pack of 50 pc, as chosen
        assertEquals(List.of("P1003", "Nylon dowel", "1"), texts(rowOf(positions, "Nylon dowel")));
    }

    // ---- helpers ----

    /**
     * Marks the download done and hands its completion to the receivers that the app registered (Android hands a
     * receiver that an activity registered that activity as its context, Robolectric its base context); the viewer
     * opens the downloaded file.
     */
    private static void opensWhenDone(MainActivity main, long id) throws Exception {
        DownloadManager downloads = main.getSystemService(DownloadManager.class);
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        for (BroadcastReceiver registered : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(done)) {
            registered.onReceive(main, done);
        }
        Intent[] opened = new Intent[1];
        Backend.await(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals(downloads.getUriForDownloadedFile(id), opened[0].getData());
    }

    /** The number-th download that the app asks for, once it has asked. */
    private static ShadowDownloadManager.ShadowRequest download(MainActivity main, int number) throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        Backend.await(() -> downloads.getRequestCount() == number);
        return shadowOf(downloads.getRequest(number - 1));
    }

    /** The texts of a list's rows, the list laid out at a phone's size so that all its rows exist. */
    private static List<String> rowTexts(RecyclerView list) {
        allRows(list);
        return texts(list);
    }

    /** Lays the lists in the view out tall enough for all their rows (the host's screen shows only a few). */
    private static void allRows(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                allRows(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The row of a list that shows the text. */
    private static View rowOf(View screen, String text) {
        View row = withText(screen, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Opens the open approvals from the account tab and taps one; the main screen stops below the detail it opens. */
    private static View openApproval(MainActivity main, String title) throws Exception {
        openProfileItem(main, "STR_APPROVAL_DECISIONS");
        View approvals = shown(main, DisplayItemFragment.class).getView();
        awaitText(approvals, title);
        tap(approvals, title);
        stop(main);
        return approvals;
    }

    /** Opens the order history from the account tab and the order with the ERP number; returns its extended detail. */
    private static View openOrder(MainActivity main, String erpOrderNumber) throws Exception {
        openProfileItem(main, "profile_orders_and_tracing");
        View orders = shown(main, OrderHistoryFragment.class).getView();
        awaitText(orders, "Auftrag " + erpOrderNumber);
        tap(orders, "Auftrag " + erpOrderNumber);
        View detail = shown(main.getSupportFragmentManager(), OrderDownloadFragment.class).getView();
        awaitText(detail, erpOrderNumber);
        return detail;
    }

    private static MainActivity signIn(String customer, String user, String password) throws Exception {
        return signIn(null, customer, user, password);
    }

    /** Starts the app, opens the account tab and signs in on its login screen, at the named company if one is given. */
    private static MainActivity signIn(String company, String customer, String user, String password) throws Exception {
        // a new start: no session or listener left in this JVM by an earlier test
        SessionState.getListeners().clear();
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        Backend.await(() -> bottomBar.getChildCount() == 5);
        bottomBar.getChildAt(4).performClick();
        Backend.await(() -> main.findViewById(R.id.actionButton) != null && main.findViewById(R.id.actionButton).isShown());
        main.findViewById(R.id.actionButton).performClick();
        FullscreenActivity login = started(main);
        Backend.await(() -> findFragment(login.getSupportFragmentManager(), LoginFragment.class) != null
                && findFragment(login.getSupportFragmentManager(), LoginFragment.class).getView() != null);
        if (company != null) {
            tap(findFragment(login.getSupportFragmentManager(), LoginFragment.class).getView(), Localizer.getString("select_company_title"));
            FullscreenActivity companies = Robolectric.buildActivity(FullscreenActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            View choice = shown(companies.getSupportFragmentManager(), app.screens.GarneToFragment.class).getView();
            awaitText(choice, company);
            tap(choice, company);
            choice.findViewById(R.id.continueButton).performClick();
            Backend.await(companies::isFinishing);
        }
        View form = findFragment(login.getSupportFragmentManager(), LoginFragment.class).getView();
        ((EditText) form.findViewById(R.id.tvCustomer)).setText(customer);
        ((EditText) form.findViewById(R.id.tvPartner)).setText(user);
        ((EditText) form.findViewById(R.id.tvPassword)).setText(password);
        form.findViewById(R.id.loginButton).performClick();
        Backend.await(login::isFinishing);
        return main;
    }

    /** Taps the entry of the account tab's list with the given title. */
    private static void openProfileItem(MainActivity main, String titleKey) throws Exception {
        RecyclerView list = main.findViewById(R.id.profileList);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        clickRow(list, Localizer.getString(titleKey));
    }

    /** Scrolls the list to the row that shows the text and taps it. */
    private static void clickRow(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Backend.await(() -> true);
            View found = withText(list, text);
            if (found != null) {
                while (!found.hasOnClickListeners()) {
                    found = (View) found.getParent();
                }
                found.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) throws Exception {
        return shown(main.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) throws Exception {
        Backend.await(() -> findFragment(manager, type) != null && findFragment(manager, type).getView() != null);
        return findFragment(manager, type);
    }

    /** The screen that the main screen opened above itself. */
    private static FullscreenActivity started(MainActivity main) {
        return Robolectric.buildActivity(FullscreenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the list row, or else the button, that shows the text. */
    private static void tap(View screen, String text) throws Exception {
        View shown = withText(screen, text);
        for (View row = shown; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
            if (row.getParent() instanceof RecyclerView) {
                row.performClick();
                return;
            }
        }
        clickOwner(shown);
    }

    /** Clicks the view, or the nearest view around it that takes clicks. */
    private static void clickOwner(View shown) {
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T child = findFragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits until the view shows the text (in one of its text views). */
    private static void awaitText(View view, String text) throws Exception {
        try {
            Backend.await(() -> {
                allRows(view);
                return texts(view).toString().contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(view));
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
