/*
 * Robolectric tests that drive the branch screens from the app's launch through the bottom bar and
 * against Backend, which is started once for the class and ended after each test. openBranchesTab
 * launches MainActivity and opens the branches tab, await returns the first resumed fragment of a
 * class, and the tests then poll the shown texts with Backend.await because lists, maps and
 * details fill in after the calls. line, results, tap and checkBox find rows, the search's result
 * list, detail items and event check boxes by what they show, so the checks depend on shown text
 * and order.
 */
package com.welsaza.android.sylarix.wuerthapp.branches;

import static com.welsaza.android.sylarix.wuerthapp.Views.find;
import static com.welsaza.android.sylarix.wuerthapp.Views.frame;
import static com.welsaza.android.sylarix.wuerthapp.Views.logIn;
import static com.welsaza.android.sylarix.wuerthapp.Views.opened;
import static com.welsaza.android.sylarix.wuerthapp.Views.restart;
import static com.welsaza.android.sylarix.wuerthapp.Views.stop;
import static com.welsaza.android.sylarix.wuerthapp.Views.withText;
import static com.welsaza.android.sylarix.wuerthapp.account.AccountJobsTest.tapRow;
import static com.welsaza.android.sylarix.wuerthapp.account.AccountJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;

import app.branchmap.BranchDetailFragment;
import app.branchmap.BranchMapFragment;
import app.branchmap.PlantQrFragment;
import app.branchsearch.BranchSearchFragment;
import app.injection.FendeMexCartFragment;
import app.screens.AccountLoginFragment;

import branch.BranchEventView;
import branch.BranchOpeningsView;
import branchmap.BranchListFragment;

import mapstandin.PlainMapFragment;

import org.robolectric.shadows.ShadowDialog;

import com.mypopsy.widget.FloatingSearchView;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlera.core.models.views.BranchDetailDisplayItem;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.Views;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The branch jobs, each from the app's launcher through its own screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BranchJobsTest {

    /**
     * Runs once before any test of the class, so every test talks to the same backend, while the
     * After method ends each test's calls and session.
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

    /** Job 1: the device stands in Heilbronn; the branches tab lists the nearest branches; a typed place is found. */
    @Test
    public void findABranchNearThePositionAndByPlace() throws Exception {
        // Both location permissions are granted before the position is simulated, so the app may
        // read the Heilbronn fix at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location heilbronn = new Location(LocationManager.GPS_PROVIDER);
        heilbronn.setLatitude(49.1427);
        heilbronn.setLongitude(9.2109);
        heilbronn.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(heilbronn);
        BranchSearchFragment finder = openBranchesTab();
        ListView list = finder.requireView().findViewById(R.id.branchList);
        // The list fills in after the position arrives, so the test waits for the Heilbronn row
        // before reading the order.
        Backend.await(() -> line(texts(list), "Branch Heilbronn") >= 0);
        List<String> nearest = texts(list);
        // line returns -1 for a missing row, so a missing Kuenzelsau row makes this comparison
        // fail rather than pass.
        assertTrue(line(nearest, "Branch Heilbronn") < line(nearest, "Branch Kuenzelsau"));
        assertTrue(line(nearest, "Branch Kuenzelsau") < line(nearest, "Branch Salzburg"));
        // A row's text joins the name and the distance with a newline; the whole list is the
        // failure message.
        assertTrue(nearest.toString(), nearest.contains("Branch Heilbronn\n1.46 km"));

        FloatingSearchView search = finder.requireView().findViewById(R.id.searchView);
        // The list must have height and sit wholly below the search bar, e.g. search bottom 150
        // and list top 150 passes.
        assertTrue(list.getHeight() > 0 && search.getBottom() <= list.getTop());
        search.setText("Schwaebisch Hall");
        // Setting the text starts the place search; the result list only shows Kuenzelsau once the
        // place is found.
        Backend.await(() -> line(texts(results(search)), "Branch Kuenzelsau") >= 0);
        List<String> found = texts(results(search));
        // The first result row is the found place, followed by branches nearest to it.
        assertEquals("74523 Schwaebisch Hall", found.get(0));
        assertTrue(line(found, "Branch Kuenzelsau") < line(found, "Branch Heilbronn"));
    }

    /** Job 1, an unknown place: the geocoder finds nothing and the list says so. */
    @Test
    public void anUnknownPlaceFindsNoBranch() throws Exception {
        FloatingSearchView search = openBranchesTab().requireView().findViewById(R.id.searchView);
        search.setText("Atlantis");
        Backend.await(() -> texts(results(search)).size() > 0);
        // Exactly one adapter item: the message row, with no branch rows besides it.
        assertEquals(1, results(search).getAdapter().getItemCount());
        assertTrue(texts(results(search)).contains("No branches found"));
    }

    /** Job 2: the places button opens the map; after the map consent each branch has a marker; a marker's info window opens its branch. */
    @Test
    public void theMapShowsAMarkerPerBranch() throws Exception {
        BranchSearchFragment finder = openBranchesTab();
        FloatingSearchView search = finder.requireView().findViewById(R.id.searchView);
        // The places menu item of the search bar opens the map screen.
        search.getMenu().performIdentifierAction(R.id.placesItem, 0);
        BranchMapFragment mapScreen = await((MainActivity) finder.requireActivity(), BranchMapFragment.class);
        // The consent dialog appears after the map screen opens; its positive button is what lets
        // the map load.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The map holder contains a PlainMapFragment only after consent, so the test waits for it
        // before casting.
        Backend.await(() -> mapScreen.getChildFragmentManager().findFragmentById(R.id.branches_map_google_holder) instanceof PlainMapFragment);
        PlainMapFragment map = (PlainMapFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.branches_map_google_holder);
        Backend.await(() -> map.getMarkerViews().size() == 4);
        List<String> markers = new ArrayList<>();
        // Each marker's texts are appended in marker order, so the first three entries belong to
        // the first marker.
        for (View marker : map.getMarkerViews()) {
            markers.addAll(texts(marker));
        }
        assertEquals(Arrays.asList("Reinhold-Wuerth-Strasse 2", "74653 Kuenzelsau", "Branch Kuenzelsau"), markers.subList(0, 3));
        assertTrue(markers.contains("Branch Salzburg"));
        // The third marker is the one expected to open Heilbronn's detail, so this test also
        // depends on marker order.
        map.getMarkerViews().get(2).performClick();
        TextView title = await((MainActivity) finder.requireActivity(), BranchDetailFragment.class)
                .requireView().findViewById(R.id.branch_detail_title);
        Backend.await(() -> "Branch Heilbronn".contentEquals(title.getText()));
    }

    /** Job 3: a country of the finder opens its branch list; a branch of the list opens its detail (closed: no door code). */
    @Test
    public void aCountryListsItsBranchesAndABranchShowsItsDetail() throws Exception {
        BranchSearchFragment finder = openBranchesTab();
        ListView list = finder.requireView().findViewById(R.id.branchList);
        // Country rows arrive after loading; Austria showing means the country list is present.
        Backend.await(() -> line(texts(list), "Austria") >= 0);
        tapRow(list, "Germany");
        BranchListFragment branches = await((MainActivity) finder.requireActivity(), BranchListFragment.class);
        ListView listView = branches.requireView().findViewById(R.id.listView);
        // Germany has exactly three branches; waiting on the count also waits for the adapter to
        // be set.
        Backend.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 3);
        List<String> shown = texts(listView);
        assertTrue(shown.contains("Branch Heilbronn") && shown.contains("Branch Stuttgart"));
        assertEquals(-1, line(shown, "Branch Salzburg"));
        // getView with no recycled view builds row 2 afresh, which is clicked with position 2 and
        // id 2; the title check below expects Stuttgart there.
        listView.performItemClick(listView.getAdapter().getView(2, null, listView), 2, 2);
        BranchDetailFragment detail = await((MainActivity) finder.requireActivity(), BranchDetailFragment.class);
        TextView title = detail.requireView().findViewById(R.id.branch_detail_title);
        Backend.await(() -> "Branch Stuttgart".contentEquals(title.getText()));
        List<String> detailTexts = texts(detail.requireView());
        assertTrue(detailTexts.contains("+49 711 400") && detailTexts.contains("70191 Stuttgart"));
        // each day's name stands on one row with its hours, and a hidden day hides both
        ViewGroup items = detail.requireView().findViewById(R.id.branch_detail_items);
        Backend.await(() -> withText(items, "Monday") != null);
        View monday = withText(items, "Monday");
        View hours = withText(items, "06:30 - 12:00 13:00 - 18:00");
        frame(items);
        int[] day = new int[2];
        int[] time = new int[2];
        monday.getLocationOnScreen(day);
        hours.getLocationOnScreen(time);
        // Same y means one row; the day label must end at or before the hours start, e.g. Monday
        // at x 0 and width 200 needs the hours at x 200 or more.
        assertTrue(day[1] == time[1] && day[0] + monday.getWidth() <= time[0]);
        // The loop keeps the last BranchOpeningsView among the items, or null if none is there.
        BranchOpeningsView openings = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            openings = items.getChildAt(i) instanceof BranchOpeningsView ? (BranchOpeningsView) items.getChildAt(i) : openings;
        }
        // Binding with only Monday visible must yield exactly the day name and its hours, so every
        // hidden day adds no text.
        openings.bind(new BranchDetailDisplayItem.BranchDetailItem().setOpeningsMonVisible(true).setOpeningsMon("08:00 - 12:00"));
        assertEquals(Arrays.asList("Monday", "08:00 - 12:00"), Views.texts(openings));
        // the branch is closed for maintenance: its door-code row takes no tap
        shadowOf(detail.requireActivity()).clearNextStartedActivities();
        tap(items, "Closed for maintenance");
        // Idling the main looper runs any work the click posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail.requireActivity()).getNextStartedActivity());
    }

    /** Job 4: a start with branches older than a day loads them again from the branch list. */
    @Test
    public void theStartRefreshesBranchesOlderThanADay() throws Exception {
        // The test writes the same preferences file the app reads, in private mode (0).
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sylarix", 0);
        // 25 hours before now, one hour past a day; the long literal makes the product a long.
        long dayAgo = System.currentTimeMillis() - 25 * 60 * 60 * 1000L;
        // commit writes synchronously, so the stored time is in place before the app starts.
        prefs.edit().putString("preferences_last_branch_update", String.valueOf(dayAgo)).commit();
        ListView list = openBranchesTab().requireView().findViewById(R.id.branchList);
        // The time is stored as a decimal string; a value newer than dayAgo means the start
        // rewrote it after reloading.
        Backend.await(() -> Long.parseLong(prefs.getString("preferences_last_branch_update", "0")) > dayAgo);
        Backend.await(() -> line(texts(list), "Austria") >= 0);
    }

    /**
     * Job 5: Kuenzelsau's detail lists its events, and the fair's check box puts it into the calendar; a guest's "Start
     * Scan&Go" asks for the login, below which the main screen pauses, and then opens the Scan&Go cart; "Get door code"
     * shows the pick-up box's door code, in which the box reads the user's login.
     */
    @Test
    public void aGuestsScanAndGoLogsInAndOpensTheCartAndTheDetailShowsEventsAndDoorCode() throws Exception {
        BranchSearchFragment finder = openBranchesTab();
        MainActivity main = (MainActivity) finder.requireActivity();
        ListView countries = finder.requireView().findViewById(R.id.branchList);
        Backend.await(() -> line(texts(countries), "Germany") >= 0);
        tapRow(countries, "Germany");
        ListView branches = await(main, BranchListFragment.class).requireView().findViewById(R.id.listView);
        Backend.await(() -> line(texts(branches), "Branch Kuenzelsau") >= 0);
        tapRow(branches, "Branch Kuenzelsau");
        ViewGroup items = await(main, BranchDetailFragment.class).requireView().findViewById(R.id.branch_detail_items);
        // Both event titles must show before their cards are looked up.
        Backend.await(() -> texts(items).containsAll(Arrays.asList("Spring fair", "Adhesives workshop")));
        // the first event's card shows on the screen (the pager once measured it 0 high)
        View workshop = withText(items, "Adhesives workshop");
        frame(items);
        // A true visible rectangle means at least part of the workshop card lies on the screen
        // after layout.
        assertTrue(workshop.getGlobalVisibleRect(new Rect()));
        // the fair's check box puts it into the calendar; the workshop has none
        assertEquals(View.GONE, checkBox(workshop).getVisibility());
        View fair = checkBox(withText(items, "Spring fair"));
        assertTrue(fair.isShown() && fair.getHeight() > 0);
        // The fair's check box starts a calendar insert, which getNextStartedActivity hands over
        // and removes from the queue.
        fair.performClick();
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, entry.getAction());
        assertEquals(Arrays.asList("Spring fair", "New tools to try.", "Branch Kuenzelsau"), Arrays.asList(
                entry.getStringExtra(CalendarContract.Events.TITLE), entry.getStringExtra(CalendarContract.Events.DESCRIPTION),
                entry.getStringExtra(CalendarContract.Events.EVENT_LOCATION)));
        // The expected begin is a local date-time converted through the system zone to epoch
        // milliseconds, so the check holds in any zone; 0 is the extra's fallback.
        assertEquals(LocalDateTime.parse("2027-03-18T07:00").atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                entry.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        tap(items, "Start Scan&Go");
        // The tap on Start Scan&Go opens the login as its own activity on top of the main screen.
        FragmentActivity login = opened(main, AccountLoginFragment.class);
        // The main screen is stopped while the login is in front, then restarted once the login
        // finishes, as in the app's own lifecycle.
        stop(main);
        logIn(login, "10002", "1", "buyer1");
        Backend.await(login::isFinishing);
        restart(main);
        // The Scan&Go cart opens from the main screen after the login, without a second tap.
        FragmentActivity store = opened(main, FendeMexCartFragment.class);
        Backend.await(() -> find(store.getSupportFragmentManager(), FendeMexCartFragment.class).getView() != null
                && texts(find(store.getSupportFragmentManager(), FendeMexCartFragment.class).requireView()).contains("Scan&Go cart"));
        tap(items, "Get door code");
        // The door code screen counts as ready only when its QR image has a drawable.
        Backend.await(() -> find(main.getSupportFragmentManager(), PlantQrFragment.class) != null
                && ((ImageView) find(main.getSupportFragmentManager(), PlantQrFragment.class).requireView().findViewById(R.id.qr_code)).getDrawable() != null);
        // the box reads the door code with its machine's key and finds the user's login
        String doorCode = find(main.getSupportFragmentManager(), PlantQrFragment.class).requireArguments().getString("access_token");
        // RSA with PKCS#1 padding, decrypted with the private key Backend holds for the box
        // BB-1101.
        Cipher box = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        box.init(Cipher.DECRYPT_MODE, Backend.buyBoxKey("BB-1101"));
        // The MIME decoder skips line breaks in the Base64 text; the plain bytes are UTF-8 JSON.
        JsonObject doorLogin = JsonParser.parseString(new String(box.doFinal(Base64.getMimeDecoder().decode(doorCode)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The decrypted login must equal the credentials entered at the login above.
        assertEquals(Arrays.asList("10002", "1", "buyer1"), Arrays.asList(doorLogin.get("customerID").getAsString(),
                doorLogin.get("userID").getAsString(), doorLogin.get("password").getAsString()));
    }

    /** The check box of the event card that holds the view. */
    static View checkBox(View inCard) {
        // The given view must lie inside a BranchEventView; the loop climbs parents until it
        // reaches the card.
        View card = inCard;
        while (!(card instanceof BranchEventView)) {
            card = (View) card.getParent();
        }
        return card.findViewById(R.id.checkBox);
    }

    private static BranchSearchFragment openBranchesTab() throws Exception {
        // An ACTION_MAIN intent starts the app as the launcher does.
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        // The bar's items appear after start; the fourth child (index 3) is the branches tab.
        Backend.await(() -> bottomBar.getChildCount() == 5);
        bottomBar.getChildAt(3).performClick();
        // Waiting for a resumed BranchSearchFragment means the tab's screen is in front before the
        // test uses it.
        return await(main, BranchSearchFragment.class);
    }

    /** Clicks the detail's item that shows the text. */
    static void tap(ViewGroup items, String text) {
        // Only direct children are checked, and each child showing the text is clicked; with no
        // match nothing happens.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(text)) {
                items.getChildAt(i).performClick();
            }
        }
    }

    /** The search's result list. */
    static RecyclerView results(View view) {
        // Depth-first search in child order; the first RecyclerView found wins, and null means
        // none lies below the view.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The ViewGroup test in the loop condition stops the search at leaf views without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = results(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The index of the first shown text that starts with the prefix, or -1. */
    static int line(List<String> texts, String prefix) {
        for (int i = 0; i < texts.size(); i++) {
            // Prefix match lets a name find a row that also shows its distance, e.g. "Branch
            // Heilbronn" matches "Branch Heilbronn\n1.46 km".
            if (texts.get(i).startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    static <T extends Fragment> T await(MainActivity main, Class<T> type) throws InterruptedException {
        // The lambda cannot assign a local, so the match is handed out through this list.
        List<T> found = new ArrayList<>();
        Backend.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only a resumed fragment counts, so one still being added does not match.
                if (type.isInstance(f) && f.isResumed()) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        // found has an element only once the condition has returned true.
        return found.get(0);
    }
}
