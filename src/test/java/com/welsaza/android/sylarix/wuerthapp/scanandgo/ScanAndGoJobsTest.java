/*
 * Drives the Scan&Go store flow end to end under Robolectric. A customer signed in through the
 * account tab opens a store's FendeMex cart by deep link, scans with CameraStandIn, checks out,
 * and at 24-hour plants exchanges messages with the app through an MQTT broker as the store's
 * readers would. storeCart, storeCartWithAScrew and openScanner build on each other, each
 * returning the screen that the next step needs, while shown and Backend.await poll until a
 * fragment's view holds the awaited texts. read publishes a retained access message again and
 * again until the app answers, and the MQTT tests clear that retained message afterwards.
 */
package com.welsaza.android.sylarix.wuerthapp.scanandgo;

import static com.welsaza.android.sylarix.wuerthapp.Views.above;
import static com.welsaza.android.sylarix.wuerthapp.Views.find;
import static com.welsaza.android.sylarix.wuerthapp.Views.frame;
import static com.welsaza.android.sylarix.wuerthapp.Views.logIn;
import static com.welsaza.android.sylarix.wuerthapp.Views.opened;
import static com.welsaza.android.sylarix.wuerthapp.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import app.branchmap.BranchDetailFragment;
import app.branchmap.PlantQrFragment;
import app.injection.ArticleBottomSheetFragment;
import app.injection.CameraStandIn;
import app.injection.FendeMexCartFragment;
import app.injection.FendeMexCheckoutFragment;
import app.injection.FendeMexOrderSuccessFragment;
import app.injection.ImageDescriptionFragment;
import app.injection.FendeMexDeactivatorFragment;
import app.injection.FendeMexSummaryFragment;
import app.injection.ScanFragment;
import app.shop.AppConfig;
import profile.ProfileFragment;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The in-store Scan&Go jobs, each run from the app's start by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndGoJobsTest {

    /**
     * Runs once for the class, so all tests share this Backend.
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
    public void theScanAndGoLinkOpensTheStoreCart() throws Exception {
        // Plant 1101 serves the day-time flows; the cart starts empty in each test, as the text
        // check shows.
        FragmentActivity store = storeCart("1101");
        FendeMexCartFragment cart = find(store.getSupportFragmentManager(), FendeMexCartFragment.class);
        // containsAll passes only when the collected texts hold both the cart title and the
        // empty-cart note.
        Backend.await(() -> texts(cart.requireView()).containsAll(List.of("Scan&Go cart", "Your cart is empty")));
    }

    @Test
    public void anArticleScannedInTheStoreGoesIntoTheStoreCart() throws Exception {
        FragmentActivity store = storeCart("1101");
        ScanFragment scan = openScanner(store);
        // the note under the camera says how to scan, and what to do without a barcode
        Backend.await(() -> texts(scan.requireView()).contains("Hold the barcode in front of the camera. No barcode? Tap above to photograph the product."));
        CameraStandIn.scan(scan, "4012345000016", Barcode.FORMAT_EAN_13);
        // The article sheet is a child of the scanner fragment, so it is looked up in scan's child
        // fragment manager, not in the activity's.
        Backend.await(() -> find(scan.getChildFragmentManager(), ArticleBottomSheetFragment.class) != null);
        ArticleBottomSheetFragment sheet = find(scan.getChildFragmentManager(), ArticleBottomSheetFragment.class);
        // The sheet appears before its data, so the wait covers the view as well as the name and
        // price texts.
        Backend.await(() -> sheet.getView() != null && texts(sheet.requireView()).containsAll(List.of("Wood screw ASSY", "€18.90")));
        // scanning products, the scanner offers no way back to itself
        assertFalse(scan.requireView().findViewById(R.id.zoomButton).isShown());
        // The submit button is awaited until it is enabled before it is clicked.
        Backend.await(() -> sheet.requireView().findViewById(R.id.submitButton).isEnabled());
        assertTrue(above(sheet.requireView().findViewById(R.id.name), sheet.requireView().findViewById(R.id.submitButton)));
        sheet.requireView().findViewById(R.id.submitButton).performClick();
        // The confirmation is searched in the whole window's decor view rather than in the sheet's
        // view.
        Backend.await(() -> texts(store.getWindow().getDecorView()).contains("Added to cart"));
        // a product without barcode: its screen shows its parts, each with a height, in order; it takes a photo and a description
        scan.requireView().findViewById(R.id.hintView).performClick();
        // The manual-entry screen is taken from the activity's fragment manager once it shows its
        // title text.
        View manual = shown(store, ImageDescriptionFragment.class, v -> texts(v).contains("Product without barcode"));
        View image = manual.findViewById(R.id.ivImage);
        View camera = manual.findViewById(R.id.btnCamera);
        View description = manual.findViewById(R.id.tvDescription);
        View save = manual.findViewById(R.id.btnSave);
        // Neighbours are checked pairwise: for i from 1 to 4, each view must lie above the next
        // one and both need a height. For example, i = 1 compares the title with the image, and i
        // = 4 the description with the save button.
        View[] order = {manual.findViewById(R.id.tvTitle), image, camera, description, save};
        for (int i = 1; i < order.length; i++) {
            assertTrue(above(order[i - 1], order[i]) && order[i - 1].getHeight() > 0 && order[i].getHeight() > 0);
        }
        View clear = manual.findViewById(R.id.btnClear);
        // The clear button is not part of that chain; it only has to sit above the image and have
        // a height.
        assertTrue(above(clear, image) && clear.getHeight() > 0);
        // The camera button starts a capture activity for a result, which Robolectric records
        // instead of running a camera app.
        camera.performClick();
        Intent capture = shadowOf(store).getNextStartedActivityForResult().intent;
        // The test plays the camera: it writes a 40 by 30 RGB JPEG through the content resolver to
        // the Uri the app passed in EXTRA_OUTPUT, and try-with-resources closes the stream before
        // the result is delivered.
        try (OutputStream photo = store.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpeg", photo);
        }
        // RESULT_OK is delivered with an empty intent, so the photo can only reach the app through
        // its own Uri; the image view is then expected to hold a BitmapDrawable.
        shadowOf(store).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Backend.await(() -> ((ImageView) image).getDrawable() instanceof BitmapDrawable);
        ((TextView) description).setText("Blue hose clamp");
        // Saving with a photo and a description closes the screen, which the test waits for as the
        // fragment disappearing.
        save.performClick();
        Backend.await(() -> find(store.getSupportFragmentManager(), ImageDescriptionFragment.class) == null);
        // Closing the scanner returns to the store cart, which must now list both the scanned
        // screw and the product without barcode.
        scan.requireView().findViewById(R.id.closeButton).performClick();
        RecyclerView items = shown(store, FendeMexCartFragment.class, v -> texts(v).containsAll(List.of("Wood screw ASSY", "Blue hose clamp")))
                .findViewById(R.id.cartList);
        // the coupon field's button applies the typed coupon
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        // The coupon row is the list's last item, so the list is scrolled to getItemCount() - 1
        // and frame is called before its texts are read.
        frame(items);
        assertTrue(texts(items).contains("Apply coupon"));
    }

    @Test
    public void anUnknownArticleIsAnsweredAsNotFound() throws Exception {
        FragmentActivity store = storeCart("1101");
        ScanFragment scan = openScanner(store);
        // An EAN unknown to the backend still opens the article sheet, which then reports not
        // found.
        CameraStandIn.scan(scan, "4099999999999", Barcode.FORMAT_EAN_13);
        Backend.await(() -> find(scan.getChildFragmentManager(), ArticleBottomSheetFragment.class) != null);
        ArticleBottomSheetFragment sheet = find(scan.getChildFragmentManager(), ArticleBottomSheetFragment.class);
        Backend.await(() -> sheet.getView() != null && texts(sheet.requireView()).contains("Product not found"));
    }

    /**
     * The checkout of a day-time store: its address, the summary of the scanned articles, the deactivator (the
     * store has one) and the order transfer, which ends on the success screen.
     */
    @Test
    public void theStoreCartIsCheckedOutAndItsOrderTransferred() throws Exception {
        // storeCartWithAScrew leaves plant 1101's cart holding one scanned screw, which the
        // checkout needs.
        FragmentActivity store = storeCartWithAScrew("1101");
        find(store.getSupportFragmentManager(), FendeMexCartFragment.class).requireView().findViewById(R.id.checkoutButton).performClick();
        // texts(v).toString() joins the collected strings, so the street can match as part of a
        // longer address line rather than as a whole text of its own.
        View address = shown(store, FendeMexCheckoutFragment.class, v -> texts(v).toString().contains("Industriestrasse 12"));
        address.findViewById(R.id.checkoutButton).performClick();
        View summary = shown(store, FendeMexSummaryFragment.class, v -> texts(v).contains("Articles"));
        RecyclerView positions = summary.findViewById(R.id.recycler_view);
        // Scrolling to position 1 makes sure the row after the first one is bound before its texts
        // are read.
        positions.scrollToPosition(1);
        Backend.await(() -> texts(positions).containsAll(List.of("Wood screw ASSY", "€18.90")));
        frame(positions);
        // After frame, the child count equals the item count only if every summary row is bound at
        // the same time, so no position is left without a view.
        assertEquals(positions.getAdapter().getItemCount(), positions.getChildCount());
        summary.findViewById(R.id.action_button).performClick();
        // Plant 1101 has a deactivator, so the summary's button leads to that step before the
        // order is sent.
        View deactivator = shown(store, FendeMexDeactivatorFragment.class, v -> texts(v).contains("The security tags of your articles are off."));
        deactivator.findViewById(R.id.actionButton).performClick();
        // The order transfer ends on the success screen, and reaching its text is the test's final
        // check.
        shown(store, FendeMexOrderSuccessFragment.class, v -> texts(v).contains("Thank you for shopping"));
    }

    /**
     * At night a 24-hour store's checkout shows the token for its scan area; the scan area's reader reads it and
     * publishes to the broker, which opens the checkout.
     */
    @Test
    public void theScanAreaReaderOpensTheCheckoutOfANightStore() throws Exception {
        FragmentActivity store = storeCartWithAScrew("1102");
        find(store.getSupportFragmentManager(), FendeMexCartFragment.class).requireView().findViewById(R.id.checkoutButton).performClick();
        // At plant 1102 the cart's checkout button shows the scan-area token screen instead of the
        // address. The QR image is drawn asynchronously, hence the separate wait for its drawable.
        View token = shown(store, PlantQrFragment.class, v -> texts(v).contains("Checkout code"));
        Backend.await(() -> ((ImageView) token.findViewById(R.id.qr_code)).getDrawable() != null);
        // The reader is an MQTT 3 client for the broker named by the system properties
        // shop.mqttHost and shop.mqttPort. Both must be set, because getInteger returns null for a
        // missing port.
        Mqtt3BlockingClient reader = MqttClient.builder().identifier("reader-1102").useMqttVersion3().serverHost(System.getProperty("shop.mqttHost"))
                .serverPort(Integer.getInteger("shop.mqttPort")).buildBlocking();
        reader.connect();
        // read republishes the access message until the checkout fragment appears in the
        // activity's manager.
        read(reader, "branches/1102/Scan_Area_QR_Reader", () -> find(store.getSupportFragmentManager(), FendeMexCheckoutFragment.class) != null);
        shown(store, FendeMexCheckoutFragment.class, v -> texts(v).contains("Checkout"));
        // In MQTT, a retained publish with an empty payload removes the retained message, so a
        // later subscription on this topic does not receive the old access.
        reader.publishWith().topic("branches/1102/Scan_Area_QR_Reader").retain(true).send();
        reader.disconnect();
    }

    /**
     * A 24-hour store's detail shows its access token; the entrance reader reads it and publishes to the broker,
     * and the app offers Scan&Go, whose confirmation opens the store cart.
     */
    @Test
    public void theEntranceReaderOffersScanAndGoAtA24HourStore() throws Exception {
        MainActivity main = signedIn();
        // The deep link's scheme comes from AppConfig.getMarket(); the link opens branch 1102's
        // detail inside the main screen.
        main.openDeepLink(AppConfig.getMarket() + "://open?screen=BranchDetail&branchId=1102", true);
        ViewGroup items = shown(main, BranchDetailFragment.class, v -> texts(v).contains("Get door code")).findViewById(R.id.branch_detail_items);
        // Each row of the detail list is searched for the door-code text, and every matching row
        // is clicked.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains("Get door code")) {
                items.getChildAt(i).performClick();
            }
        }
        // The token screen counts as shown only once its QR image has a drawable, which is the
        // code the entrance reader reads.
        shown(main, PlantQrFragment.class, v -> ((ImageView) v.findViewById(R.id.qr_code)).getDrawable() != null);
        Mqtt3BlockingClient reader = MqttClient.builder().identifier("entrance-1102").useMqttVersion3().serverHost(System.getProperty("shop.mqttHost"))
                .serverPort(Integer.getInteger("shop.mqttPort")).buildBlocking();
        reader.connect();
        // The offer counts as shown when the latest Robolectric dialog is a MaterialDialog, is
        // showing and holds the question; read polls this condition between publishes.
        BooleanSupplier offered = () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Start Scan&Go in this branch?");
        read(reader, "branches/1102/Entrance_QR_Reader", offered);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive action opens the store cart in its own activity, which opened picks up from
        // main's started intents.
        FragmentActivity store = opened(main, FendeMexCartFragment.class);
        shown(store, FendeMexCartFragment.class, v -> texts(v).contains("Scan&Go cart"));
        // the token screen closes itself after 350 ms, and with it the app's reader subscriptions
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // Under Robolectric the main looper is paused, so the token screen's 350 ms delay only
        // passes by idling the looper on the simulated clock; the screen must then be gone.
        Backend.await(() -> find(main.getSupportFragmentManager(), PlantQrFragment.class) == null);
        // Clears the retained entrance message for later tests, as the scan-area test does for its
        // own topic.
        reader.publishWith().topic("branches/1102/Entrance_QR_Reader").retain(true).send();
        reader.disconnect();
    }

    /**
     * A reader reads the customer's code and publishes the access, again every 3 seconds while the app has not
     * answered (retained, so a late subscription gets it; a reading that crosses the app's subscription at the
     * broker is lost).
     */
    private static void read(Mqtt3BlockingClient reader, String topic, BooleanSupplier answered) throws Exception {
        // At most 10 readings, each a retained QoS 1 publish of the access payload; the loop stops
        // as soon as answered holds.
        for (int reading = 0; reading < 10 && !answered.getAsBoolean(); reading++) {
            reader.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE).retain(true)
                    .payload("{\"customerData\":{\"access\":1}}".getBytes(StandardCharsets.UTF_8)).send();
            // Between readings it waits up to 3000 ms of real time, idling the main looper and
            // sleeping 20 ms per turn so that the app's posted work runs. For example, if the app
            // answers after the second reading, both loops end with 2 messages sent; 10 unanswered
            // readings take about 30 s.
            for (long until = System.currentTimeMillis() + 3000; !answered.getAsBoolean() && System.currentTimeMillis() < until; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // If answered already holds, this final wait passes at once; otherwise any failure comes
        // from Backend.await.
        Backend.await(answered);
    }

    /** The store cart of that plant with a wood screw scanned into it. */
    private static FragmentActivity storeCartWithAScrew(String plant) throws Exception {
        // Repeats the scan steps of the single-article test without its layout checks, then closes
        // the scanner and waits for the screw to appear in the cart.
        FragmentActivity store = storeCart(plant);
        ScanFragment scan = openScanner(store);
        CameraStandIn.scan(scan, "4012345000016", Barcode.FORMAT_EAN_13);
        Backend.await(() -> find(scan.getChildFragmentManager(), ArticleBottomSheetFragment.class) != null);
        ArticleBottomSheetFragment sheet = find(scan.getChildFragmentManager(), ArticleBottomSheetFragment.class);
        Backend.await(() -> sheet.getView() != null && texts(sheet.requireView()).contains("Wood screw ASSY"));
        // The button is awaited until it is enabled before the click.
        Backend.await(() -> sheet.requireView().findViewById(R.id.submitButton).isEnabled());
        sheet.requireView().findViewById(R.id.submitButton).performClick();
        Backend.await(() -> texts(store.getWindow().getDecorView()).contains("Added to cart"));
        scan.requireView().findViewById(R.id.closeButton).performClick();
        shown(store, FendeMexCartFragment.class, v -> texts(v).contains("Wood screw ASSY"));
        return store;
    }

    /** The view of the screen of that type once it shows what the condition asks for. */
    private static View shown(FragmentActivity activity, Class<? extends Fragment> screen,
                              Predicate<View> condition) throws Exception {
        // All lookups run inside the condition, so a fragment replaced during the wait is found
        // afresh; after the wait, the view is taken from one last lookup.
        Backend.await(() -> {
            Fragment fragment = find(activity.getSupportFragmentManager(), screen);
            return fragment != null && fragment.getView() != null && condition.test(fragment.requireView());
        });
        return find(activity.getSupportFragmentManager(), screen).requireView();
    }

    /** The store cart's scan button opens the camera scanner (camera permission granted). */
    private static ScanFragment openScanner(FragmentActivity store) throws Exception {
        // The camera permission is granted on the application's shadow before the scan button is
        // tapped.
        shadowOf(store.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        find(store.getSupportFragmentManager(), FendeMexCartFragment.class).requireView().findViewById(R.id.scanFab).performClick();
        Backend.await(() -> find(store.getSupportFragmentManager(), ScanFragment.class) != null);
        ScanFragment scan = find(store.getSupportFragmentManager(), ScanFragment.class);
        Backend.await(() -> scan.getView() != null);
        return scan;
    }

    /** Signs in and opens the Scan&Go cart of that store through its link. */
    private static FragmentActivity storeCart(String plant) throws Exception {
        MainActivity main = signedIn();
        // The plant number goes into the deep link's query; opened then starts the activity that
        // the link launched for the cart screen.
        main.openDeepLink(AppConfig.getMarket() + "://open?screen=FendeMex&plant=" + plant, true);
        FragmentActivity store = opened(main, FendeMexCartFragment.class);
        Backend.await(() -> find(store.getSupportFragmentManager(), FendeMexCartFragment.class) != null);
        return store;
    }

    /** Starts the app and signs in through the account tab's login as customer 10001, user 1. */
    private static MainActivity signedIn() throws Exception {
        // Launches the app and waits for the five tabs, since the index into the bar below depends
        // on them.
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        Backend.await(() -> bottomBar.getChildCount() == 5);
        // Child 4 of the bottom bar is the account tab, which holds the login button.
        bottomBar.getChildAt(4).performClick();
        Backend.await(() -> find(main.getSupportFragmentManager(), ProfileFragment.class) != null);
        View login = find(main.getSupportFragmentManager(), ProfileFragment.class).requireView().findViewById(R.id.actionButton);
        Backend.await(login::isShown);
        login.performClick();
        // Robolectric only records started activities, so the login FullscreenActivity is built
        // from main's next started intent and taken through its setup here.
        FragmentActivity screen = Robolectric.buildActivity(FullscreenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        logIn(screen, "10001", "1", "secret1");
        // The login screen finishing marks the end of the sign-in.
        Backend.await(screen::isFinishing);
        return main;
    }
}
