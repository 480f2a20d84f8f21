/*
 * Runs the camera scanner's user jobs end to end under Robolectric. Each test launches the main
 * screen through Backend, reaches the scanner from the search tab's menu, feeds codes with
 * CameraStandIn.scan and waits for the resulting toast, preview sheet, button text or cart label.
 * Backend.start runs once for the class and Backend.end after every test, so each test begins with
 * its own launch. The private helpers build on each other in a fixed order: start waits for the
 * five tabs, openScanner needs that bar, openSettings needs an open scanner, and switchOn combines
 * both and returns to the scanner with a back press.
 */
package com.welsaza.android.sylarix.wuerthapp.scan;

import static com.welsaza.android.sylarix.wuerthapp.Views.above;
import static com.welsaza.android.sylarix.wuerthapp.Views.find;
import static com.welsaza.android.sylarix.wuerthapp.Views.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.mypopsy.widget.FloatingSearchView;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import app.scan.CameraStandIn;
import app.scan.ScanPreviewBottomSheetDialogFragment;
import app.scan.ManualEntryFragment;
import app.scan.OfflineScanBottomSheetDialogFragment;
import app.scan.ScanFragment;
import app.scan.ScanSettingsFragment;
import app.search.SearchFragment;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import shared.Ids;

/** The scanner's jobs, each run from the app's start as a user runs it, codes fed through the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    /**
     * Runs once before the class's first test, so every test here shares the one Backend started
     * here.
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
    public void aScannedEanOpensThePreviewOfItsArticle() throws Exception {
        // Each test starts its own main screen, and the scanner is then reached through the search
        // tab rather than through a deep link.
        MainActivity main = start();
        ScanFragment scan = openScanner(main);
        assertFalse(scan.requireView().findViewById(R.id.note_button).isShown());
        // A Code 39 value starting with TEXT- is expected to be taken as a position note: the test
        // waits for a toast that repeats the text after the prefix, here Hall 3.
        CameraStandIn.scan(scan, "TEXT-Hall 3", Barcode.FORMAT_CODE_39);
        Backend.await(() -> "Position note Hall 3".equals(ShadowToast.getTextOfLatestToast()));
        // The EAN is fed only after a full second of wall-clock time has passed since the toast,
        // the moment kept in resumed; Backend.await polls the clock until then.
        long resumed = System.currentTimeMillis() + 1000;
        Backend.await(() -> System.currentTimeMillis() > resumed);
        CameraStandIn.scan(scan, "4012345000016", Barcode.FORMAT_EAN_13);
        // awaitPreview returns the sheet as soon as it is in the fragment manager, but its text
        // may still be loading, hence the separate wait for the article name.
        ScanPreviewBottomSheetDialogFragment preview = awaitPreview(main);
        Backend.await(() -> texts(preview.requireView()).contains("Wood screw ASSY"));
        // a guest gets no bulk prices, so the preview's line shows no button for them
        assertFalse(preview.requireView().findViewById(R.id.scalePriceButton).isShown());
        // above compares the two views' positions: the product block must sit over the add-to-cart
        // button.
        assertTrue(above(preview.requireView().findViewById(R.id.product_container), preview.requireView().findViewById(R.id.add_to_cart_btn)));
    }

    @Test
    public void anUnknownEanIsAnsweredAsNotFound() throws Exception {
        MainActivity main = start();
        ScanFragment scan = openScanner(main);
        // A code the backend has no article for still opens the same preview sheet, which then
        // shows the not-found text instead of an article.
        CameraStandIn.scan(scan, "4099999999999", Barcode.FORMAT_EAN_13);
        ScanPreviewBottomSheetDialogFragment preview = awaitPreview(main);
        Backend.await(() -> texts(preview.requireView()).contains("Product not found"));
    }

    @Test
    public void thePreviewAddsTheScannedArticleToTheCart() throws Exception {
        MainActivity main = start();
        ScanFragment scan = openScanner(main);
        CameraStandIn.scan(scan, "4012345000016", Barcode.FORMAT_EAN_13);
        ScanPreviewBottomSheetDialogFragment preview = awaitPreview(main);
        Backend.await(() -> texts(preview.requireView()).contains("Wood screw ASSY"));
        // The click both closes the sheet and adds the article; the test waits for the sheet to
        // leave (isAdded false) before it checks the bottom bar's cart label.
        preview.requireView().findViewById(R.id.add_to_cart_btn).performClick();
        Backend.await(() -> !preview.isAdded());
        Backend.await(() -> texts(main.findViewById(R.id.bottomBar)).contains("Cart (1)"));
    }

    @Test
    public void multiScanQueuesTheCodesAndAddsThemToTheCart() throws Exception {
        MainActivity main = start();
        // switchOn leaves the settings with a back press, so the ScanFragment looked up next is
        // the scanner shown after returning, now in multi-scan mode.
        switchOn(main, R.id.switch_multiscan);
        Backend.await(() -> find(main.getSupportFragmentManager(), ScanFragment.class) != null);
        ScanFragment scan = find(main.getSupportFragmentManager(), ScanFragment.class);
        View scanButton = scan.requireView().findViewById(R.id.scan_button);
        CameraStandIn.scan(scan, "4012345000016", Barcode.FORMAT_EAN_13);
        // In multi-scan mode a read code is queued instead of opening a preview, and the scan
        // button appears once the queue holds a code.
        Backend.await(scanButton::isShown);
        long resumed = System.currentTimeMillis() + 1000;
        Backend.await(() -> System.currentTimeMillis() > resumed);
        CameraStandIn.scan(scan, "4012345000030", Barcode.FORMAT_EAN_13);
        // The button's label counts the queue, so two distinct EANs give 2. contentEquals compares
        // against the CharSequence from getText without converting it first.
        Backend.await(() -> "Add to cart (2 scanned)".contentEquals(((TextView) scanButton).getText()));
        scanButton.performClick();
        // A single click adds every queued code, so the cart label goes straight to 2.
        Backend.await(() -> texts(main.findViewById(R.id.bottomBar)).contains("Cart (2)"));
    }

    @Test
    public void theKeyboardScannerListsTheTypedCodesAndAddsThemToTheCart() throws Exception {
        MainActivity main = start();
        // With the keyboard-scanner setting on, the scan host shows the manual entry screen
        // instead of the camera, and the test waits for that fragment to appear.
        switchOn(main, R.id.switch_bluetooth);
        Backend.await(() -> find(main.getSupportFragmentManager(), ManualEntryFragment.class) != null);
        ManualEntryFragment entry = find(main.getSupportFragmentManager(), ManualEntryFragment.class);
        Backend.await(() -> entry.getView() != null);
        EditText code = entry.requireView().findViewById(R.id.ean_number);
        // Setting the text and firing IME_ACTION_DONE mimics a keyboard scanner finishing its
        // input; each such entry is expected to become one row in the list.
        code.setText("4012345000016");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ListView list = entry.requireView().findViewById(R.id.listView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // After the codes go to the cart, the list is expected to be emptied, so its count falls
        // from 1 to 0.
        entry.requireView().findViewById(R.id.scan_button).performClick();
        Backend.await(() -> texts(main.findViewById(R.id.bottomBar)).contains("Cart (1)"));
        Backend.await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void theKeyboardScannerSettingHidesTheCameraOptions() throws Exception {
        MainActivity main = start();
        ScanSettingsFragment settings = openSettings(main, openScanner(main));
        View multiScan = settings.requireView().findViewById(R.id.switch_multiscan);
        View scanButton = settings.requireView().findViewById(R.id.switch_scan_button);
        // isShown is read live on the same view objects, so the checks after setChecked see the
        // switch's effect without a new lookup.
        assertTrue(multiScan.isShown());
        ((CompoundButton) settings.requireView().findViewById(R.id.switch_bluetooth)).setChecked(true);
        assertFalse(multiScan.isShown());
        assertFalse(scanButton.isShown());
    }

    @Test
    public void codesScannedOfflineAreOfferedAtTheNextStartAndAddedToTheCart() throws Exception {
        MainActivity main = start();
        switchOn(main, R.id.switch_multiscan);
        Backend.await(() -> find(main.getSupportFragmentManager(), ScanFragment.class) != null);
        ScanFragment scan = find(main.getSupportFragmentManager(), ScanFragment.class);
        // Going offline is simulated on Robolectric's connectivity shadow: the active network is
        // set to null, and the old NetworkInfo is kept so it can be restored once the queue has
        // been stored.
        ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
        NetworkInfo online = main.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        CameraStandIn.scan(scan, "4012345000016", Barcode.FORMAT_EAN_13);
        View scanButton = scan.requireView().findViewById(R.id.scan_button);
        Backend.await(scanButton::isShown);
        // Tapping the button with no network hides it; the code is expected to stay stored for a
        // later start rather than reach the cart.
        scanButton.performClick();
        Backend.await(() -> !scanButton.isShown());
        network.setActiveNetworkInfo(online);

        // getNextStartedActivity removes one recorded intent per call, so this empty loop drains
        // everything the first run started before the second launch.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the first run's started screens
        }
        // A second launch in the same test, with no Backend.end in between, finds the code stored
        // while offline and offers it in its own sheet.
        MainActivity next = start();
        Backend.await(() -> find(next.getSupportFragmentManager(), OfflineScanBottomSheetDialogFragment.class) != null);
        OfflineScanBottomSheetDialogFragment queue = find(next.getSupportFragmentManager(), OfflineScanBottomSheetDialogFragment.class);
        Backend.await(() -> queue.getView() != null);
        // The sheet's title must sit above its add button; the click then turns the one stored
        // code into the cart's single item.
        assertTrue(above(queue.requireView().findViewById(R.id.title), queue.requireView().findViewById(R.id.add_to_cart_btn)));
        queue.requireView().findViewById(R.id.add_to_cart_btn).performClick();
        Backend.await(() -> texts(next.findViewById(R.id.bottomBar)).contains("Cart (1)"));
    }

    /** Opens the scanner and its settings, switches the setting on and goes back to the scanner. */
    private static void switchOn(MainActivity main, int setting) throws Exception {
        // Order matters here: the scanner must be open before its gear button can show the
        // settings.
        ScanSettingsFragment settings = openSettings(main, openScanner(main));
        ((CompoundButton) settings.requireView().findViewById(setting)).setChecked(true);
        // The back press pops the settings and returns to the scanner, which callers then look up
        // afresh.
        main.onBackPressed();
    }

    private static ScanPreviewBottomSheetDialogFragment awaitPreview(MainActivity main) throws Exception {
        // Polls the activity's own fragment manager until the preview is present, then returns
        // that instance.
        Backend.await(() -> find(main.getSupportFragmentManager(), ScanPreviewBottomSheetDialogFragment.class) != null);
        return find(main.getSupportFragmentManager(), ScanPreviewBottomSheetDialogFragment.class);
    }

    /** The scanner's gear button opens the scan settings. */
    private static ScanSettingsFragment openSettings(MainActivity main, ScanFragment scan) throws Exception {
        // The settings fragment can be present before it is visible, so the helper also waits for
        // isVisible before callers read its switches.
        scan.requireView().findViewById(R.id.action_settings).performClick();
        Backend.await(() -> find(main.getSupportFragmentManager(), ScanSettingsFragment.class) != null);
        ScanSettingsFragment settings = find(main.getSupportFragmentManager(), ScanSettingsFragment.class);
        Backend.await(() -> settings.isVisible());
        return settings;
    }

    private static MainActivity start() throws Exception {
        // Launches the app from the launcher intent; Backend.launch returns the created
        // MainActivity.
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        // The bottom bar fills asynchronously. Five children mean all tabs are built, and the
        // later code relies on index 1 being the search tab.
        Backend.await(() -> bottomBar.getChildCount() == 5);
        return main;
    }

    /** The search tab's scanner item opens the scan host, which shows the camera scanner. */
    private static ScanFragment openScanner(MainActivity main) throws Exception {
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        // Child 1 of the bar opens the search tab.
        bottomBar.getChildAt(1).performClick();
        Backend.await(() -> find(main.getSupportFragmentManager(), SearchFragment.class) != null);
        SearchFragment search = find(main.getSupportFragmentManager(), SearchFragment.class);
        FloatingSearchView bar = search.requireView().findViewById(R.id.searchView);
        // The scanner entry sits in the floating search bar's menu and is triggered by its id
        // Ids.scannerItem, with no flags.
        bar.getMenu().performIdentifierAction(Ids.scannerItem, 0);
        Backend.await(() -> find(main.getSupportFragmentManager(), ScanFragment.class) != null);
        ScanFragment scan = find(main.getSupportFragmentManager(), ScanFragment.class);
        // A found fragment may not have its view yet, and callers use requireView at once, so this
        // waits for getView to be non-null.
        Backend.await(() -> scan.getView() != null);
        return scan;
    }
}
