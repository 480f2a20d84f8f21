/*
 * Robolectric tests that launch the app's main screen against a backend started once per class,
 * then fire Android's system events by hand and check what the app shows, starts or stores. These
 * events are an alarm's pending intent, a Firebase message, a notification tap's broadcast and a
 * download completion. Before each test, static state in the Countly and Facebook SDKs is cleared
 * by reflection, so that each test's new app starts them again. After each test the backend
 * session ends. The shared helpers drive the bottom bar, the login screen and lists, and poll with
 * Backend.await until the views they need exist.
 */
package com.welsaza.android.sylarix.wuerthapp.notifications;

import static com.welsaza.android.sylarix.wuerthapp.Views.find;
import static com.welsaza.android.sylarix.wuerthapp.Views.logIn;
import static com.welsaza.android.sylarix.wuerthapp.Views.opened;
import static com.welsaza.android.sylarix.wuerthapp.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.welsaza.android.sylarix.wuerthapp.platformspecific.FirebaseMessagingServiceImpl;

import app.branchsearch.BranchSearchFragment;
import app.cart.CartFragment;
import app.privacy.GdprConsentFragment;
import app.receipts.ReceiptOverviewFragment;
import app.shop.Localizer;
import profile.ProfileFragment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.messaging.CountlyPush;

/** Push messages, the login reminder, downloads, tracking, crash reporting and remote configuration, as Android runs them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * Runs once before the class's first test, so every test here launches its app against the
     * same backend.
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

    /**
     * Countly keeps its instance and, once per process, its push receivers in static fields; each test's app is a
     * new one, so they start again with it.
     */
    @Before
    public void newCountly() throws Exception {
        // Halting clears Countly's shared instance, so isInitialized stays false until this test's
        // app starts Countly again; the push and tracking tests assert on exactly that.
        Countly.sharedInstance().halt();
        // The static field is cleared by reflection; if the library renamed it, getDeclaredField
        // would throw NoSuchFieldException and every test would fail in setup.
        Field pushSetUp = CountlyPush.class.getDeclaredField("callbacks");
        pushSetUp.setAccessible(true);
        pushSetUp.set(null, null);
        // Facebook's SDK starts once per process, with the app's context, and keeps the user settings that it read
        // then (the manifest's among them) or that the app set.
        startsAgain(FacebookSdk.class, "sdkInitialized");
        startsAgain(UserSettingsManager.class, "isInitialized");
        // Each setting is a static field whose object holds its own "value" field; nulling that
        // inner value drops whatever an earlier test's app set or read.
        for (String setting : new String[] {"autoInitEnabled", "autoLogAppEventsEnabledLocally"}) {
            Field kept = UserSettingsManager.class.getDeclaredField(setting);
            kept.setAccessible(true);
            // The inner field is looked up on the setting's declared type, and kept.get(null)
            // reads the static holder, since no instance exists.
            Field value = kept.getType().getDeclaredField("value");
            value.setAccessible(true);
            value.set(kept.get(null), null);
        }
    }

    /**
     * Resets a static AtomicBoolean "started" flag to false; a missing field throws
     * NoSuchFieldException, and a field of another type throws ClassCastException.
     */
    private static void startsAgain(Class<?> type, String started) throws Exception {
        Field flag = type.getDeclaredField(started);
        flag.setAccessible(true);
        ((AtomicBoolean) flag.get(null)).set(false);
    }

    @Test
    public void withNoOneSignedInAReminderIsScheduledAndShownWhenItsAlarmFires() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // 2 * 24 * 3600 evaluates as an int (172,800), and the final 1000L makes the product a
        // long of 172,800,000 ms, so the reminder must lie more than two days ahead.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 2 * 24 * 3600 * 1000L);
        // Sending the alarm's PendingIntent directly stands for the alarm firing, without moving
        // the clock forward.
        alarm.operation.send();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Backend.await(() -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("You are not logged in yet. Log in to see your prices and order.", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("sylarix://link/?screen=Login&origin=notification",
                shadowOf(shown.contentIntent).getSavedIntent().getDataString());
        signIn(main);
        // After sign-in the reminder's alarm must be cancelled, so the wait passes only once no
        // alarm is left scheduled.
        Backend.await(() -> shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void crashReportingFollowsThePrivacyConsent() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FragmentActivity consent = opened(main, GdprConsentFragment.class);
        GdprConsentFragment screen = (GdprConsentFragment) consent.getSupportFragmentManager().getFragments().get(0);
        // The null check must come first: requireView throws while the view is null, and the &&
        // short-circuits before it.
        Backend.await(() -> screen.getView() != null && screen.requireView().findViewById(R.id.actionButtonPrimary).isShown());
        assertTrue(texts(screen.requireView()).contains("Accept all"));
        // The secondary button's click must close the consent screen, and Crashlytics collection
        // is then expected to be switched on.
        screen.requireView().findViewById(R.id.actionButtonSecondary).performClick();
        Backend.await(consent::isFinishing);
        // Crashlytics keeps the switch in the preferences of the context that Firebase started with.
        SharedPreferences crashlytics = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.crashlytics", 0);
        // With false as the default, the wait passes only once the key has been written as true,
        // not merely when it is absent.
        Backend.await(() -> crashlytics.getBoolean("firebase_crashlytics_collection_enabled", false));
    }

    /** A push message starts Countly from the company configuration and is shown; its tap opens the screen that it links. */
    @Test
    public void aPushMessageIsShownAndItsTapOpensItsScreen() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FragmentActivity consent = opened(main, GdprConsentFragment.class);
        Backend.await(() -> consent.findViewById(R.id.actionButtonSecondary) != null && consent.findViewById(R.id.actionButtonSecondary).isShown());
        consent.findViewById(R.id.actionButtonSecondary).performClick();
        Backend.await(consent::isFinishing);
        // The message carries only data and no notification payload; the link stored under "c.l"
        // is the one the tap is later expected to open.
        Map<String, String> data = new HashMap<>();
        data.put("c.i", "push-1");
        data.put("title", "Winter sale");
        data.put("message", "Screws at half price");
        data.put("c.l", "sylarix://link/?screen=Cart");
        Countly.sharedInstance().halt(); // as in a process that a message starts
        // create() runs the service's onCreate before the message arrives, as Android would when
        // it starts the service.
        FirebaseMessagingServiceImpl messaging = Robolectric.buildService(FirebaseMessagingServiceImpl.class).create().get();
        messaging.onMessageReceived(new RemoteMessage.Builder("shop@fcm.googleapis.com").setData(data).build());
        // This is asserted straight after onMessageReceived returns, so receiving the message must
        // start Countly synchronously.
        assertTrue(Countly.sharedInstance().isInitialized());
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Backend.await(() -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Winter sale", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Screws at half price", shown.extras.getString(Notification.EXTRA_TEXT));
        // The tap: Robolectric hands a pending broadcast only to receivers registered without a permission, and
        // Countly's is registered with its broadcast permission, so the tap's broadcast goes out with it.
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(shown.contentIntent).getSavedIntent(),
                RuntimeEnvironment.getApplication().getPackageName() + ".CountlyPush.BROADCAST_PERMISSION");
        // The one-element array lets the lambda hand out the started intent, because a captured
        // local must be effectively final.
        Intent[] link = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so started activities without
        // data are skipped and lost while the loop polls.
        Backend.await(() -> (link[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && link[0].getData() != null);
        assertEquals("sylarix://link/?screen=Cart", link[0].getDataString());
        // A new main screen is launched with the link intent, as Android would do with the tapped
        // link.
        MainActivity linked = Backend.launch(link[0]);
        Backend.await(() -> find(linked.getSupportFragmentManager(), CartFragment.class) != null);
    }

    /**
     * Each screen goes to the trackers (here Countly's views), but only once the privacy settings allow the tool;
     * Facebook starts and logs only then.
     */
    @Test
    public void aScreenIsTrackedOnlyWithConsent() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FragmentActivity consent = opened(main, GdprConsentFragment.class);
        Backend.await(() -> Countly.sharedInstance().isInitialized());
        // Before any consent, Facebook's automatic start and automatic event logging must both be
        // off.
        assertFalse(FacebookSdk.getAutoInitEnabled() || FacebookSdk.getAutoLogAppEventsEnabled());
        SharedPreferences countly = main.getSharedPreferences("COUNTLY_STORE", 0);
        // The branches tab (index 3) opens before consent, so its screen must never reach
        // Countly's store.
        tab(main, 3, BranchSearchFragment.class);
        Backend.await(() -> consent.findViewById(R.id.actionButtonSecondary) != null && consent.findViewById(R.id.actionButtonSecondary).isShown());
        consent.findViewById(R.id.actionButtonSecondary).performClick();
        Backend.await(consent::isFinishing);
        tab(main, 2, CartFragment.class);
        // Countly's preference store is searched as the string of all its entries, because the
        // recorded screen names appear there.
        Backend.await(() -> countly.getAll().toString().contains("Cart"));
        assertFalse(countly.getAll().toString().contains("Branches"));
        assertTrue(FacebookSdk.getAutoInitEnabled() && FacebookSdk.getAutoLogAppEventsEnabled());
    }

    /** A receipt's PDF is downloaded from the receipts list; once the download is done, the file opens. */
    @Test
    public void aDownloadedReceiptOpens() throws Exception {
        // Storage permission is granted before launch, because the test never answers a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        signIn(main);
        tapRow(main.findViewById(R.id.profileList), Localizer.getString("profile_receipts"), 0);
        Backend.await(() -> find(main.getSupportFragmentManager(), ReceiptOverviewFragment.class) != null);
        View receipts = find(main.getSupportFragmentManager(), ReceiptOverviewFragment.class).requireView();
        Backend.await(() -> texts(receipts).contains("Invoice 9100005"));
        // The tap goes to the row's right icon container, not to the row itself.
        tapRow(firstList(receipts), "Invoice 9100005", R.id.rightIconContainer);
        DownloadManager downloads = main.getSystemService(DownloadManager.class);
        Backend.await(() -> shadowOf(downloads).getRequestCount() == 1);
        long id = 0; // Robolectric's first download id
        // The request is marked successful before the completion broadcast, so the app's handler
        // finds a finished download with a file URI.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Android hands a receiver that an activity registered that activity as its context, Robolectric its base context.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // getReceiversForIntent lists each receiver registered for the completion action, and each
        // is called by hand with the activity as its context.
        for (BroadcastReceiver registered : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(done)) {
            registered.onReceive(main, done);
        }
        Intent[] opened = new Intent[1];
        Backend.await(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        // The expected URI comes from the same DownloadManager, so the assertion checks that the
        // viewer gets exactly the downloaded file.
        assertEquals(downloads.getUriForDownloadedFile(id), opened[0].getData());
    }

    /** Signs in through the account tab's login as customer 10001, user 1. */
    private static void signIn(MainActivity main) throws Exception {
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        // The bar is expected to hold five items; index 4 is the account tab.
        Backend.await(() -> bottomBar.getChildCount() == 5);
        bottomBar.getChildAt(4).performClick();
        Backend.await(() -> find(main.getSupportFragmentManager(), ProfileFragment.class) != null);
        View login = find(main.getSupportFragmentManager(), ProfileFragment.class).requireView().findViewById(R.id.actionButton);
        Backend.await(login::isShown);
        login.performClick();
        Intent[] next = new Intent[1];
        // The loop polls the started intents until one targets FullscreenActivity; any other
        // started activity is dropped along the way.
        Backend.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && next[0].getComponent() != null && FullscreenActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // Robolectric only records a startActivity call, so the login screen is built and set up
        // here from the recorded intent.
        FragmentActivity screen = Robolectric.buildActivity(FullscreenActivity.class, next[0]).setup().get();
        logIn(screen, "10001", "1", "secret1");
        Backend.await(screen::isFinishing);
    }

    /** Opens a tab of the bottom bar and waits for its screen. */
    private static void tab(MainActivity main, int index, Class<? extends Fragment> screen) throws Exception {
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        Backend.await(() -> bottomBar.getChildCount() == 5);
        // Indices count the bar's children from 0; the wait needs the screen resumed, not merely
        // added.
        bottomBar.getChildAt(index).performClick();
        Backend.await(() -> find(main.getSupportFragmentManager(), screen) != null
                && find(main.getSupportFragmentManager(), screen).isResumed());
    }

    /** Taps the row of the list that shows the text (or the row's view of that id), scrolling the list to it. */
    private static void tapRow(RecyclerView list, String text, int viewId) throws Exception {
        // The rows are searched only once the adapter has at least one item; if the list stays
        // empty, the wait itself fails.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view, and the always-true wait gives the list a pass
            // to lay out its rows before the visible children are searched.
            list.scrollToPosition(i);
            Backend.await(() -> true);
            for (int j = 0; j < list.getChildCount(); j++) {
                if (texts(list.getChildAt(j)).contains(text)) {
                    (viewId == 0 ? list.getChildAt(j) : list.getChildAt(j).findViewById(viewId)).performClick();
                    return;
                }
            }
        }
        // This is reached only after every position has been scrolled to without a match; the
        // message lists the list's texts for diagnosis.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView it finds, or null if
     * there is none; for a view that is not a ViewGroup, the loop never runs.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = firstList(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
