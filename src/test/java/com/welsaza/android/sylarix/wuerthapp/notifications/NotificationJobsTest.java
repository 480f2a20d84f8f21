package com.welsaza.android.sylarix.wuerthapp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.FirebaseApp;
import com.torlera.core.models.presenters.LoginType;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import app.privacy.GdprConsentFragment;
import app.screens.LoginFragment;
import profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Push messages, the login reminder, downloads, tracking, crash reporting and remote configuration, as Android runs them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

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
    public void withNoOneSignedInAReminderIsScheduledAndShownWhenItsAlarmFires() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 2 * 24 * 3600 * 1000L);
        alarm.operation.send();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Backend.await(() -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("not_logged_in_push_message", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("sylarix://link/?screen=Login&origin=notification",
                shadowOf(shown.contentIntent).getSavedIntent().getDataString());
        signIn(main);
        Backend.await(() -> shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void crashReportingFollowsThePrivacyConsent() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FragmentActivity consent = opened(main, GdprConsentFragment.class);
        GdprConsentFragment screen = (GdprConsentFragment) consent.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> screen.getView() != null && screen.requireView().findViewById(R.id.actionButtonPrimary).isShown());
        assertTrue(texts(screen.requireView()).contains("Accept all"));
        screen.requireView().findViewById(R.id.actionButtonSecondary).performClick();
        Backend.await(consent::isFinishing);
        // Crashlytics keeps the switch in the preferences of the context that Firebase started with.
        SharedPreferences crashlytics = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.crashlytics", 0);
        Backend.await(() -> crashlytics.getBoolean("firebase_crashlytics_collection_enabled", false));
    }

    /** The screen of that fragment that the activity started, started as Android starts it. */
    private static FragmentActivity opened(FragmentActivity from, Class<? extends Fragment> screen) throws Exception {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && screen.equals(next[0].getSerializableExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS)));
        return Robolectric.buildActivity(FullscreenActivity.class, next[0]).setup().get();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Signs in through the account tab's login as customer 10001, user 1. */
    private static void signIn(MainActivity main) throws Exception {
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        Backend.await(() -> bottomBar.getChildCount() == 5);
        bottomBar.getChildAt(4).performClick();
        Backend.await(() -> find(main.getSupportFragmentManager(), ProfileFragment.class) != null);
        View login = find(main.getSupportFragmentManager(), ProfileFragment.class).requireView().findViewById(R.id.actionButton);
        Backend.await(login::isShown);
        login.performClick();
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && next[0].getComponent() != null && FullscreenActivity.class.getName().equals(next[0].getComponent().getClassName()));
        FragmentActivity screen = Robolectric.buildActivity(FullscreenActivity.class, next[0]).setup().get();
        List<LoginFragment> forms = new ArrayList<>();
        Backend.await(() -> customerForm(screen.getSupportFragmentManager(), forms));
        View form = forms.get(0).requireView();
        ((TextView) form.findViewById(R.id.tvCustomer)).setText("10001");
        ((TextView) form.findViewById(R.id.tvPartner)).setText("1");
        ((TextView) form.findViewById(R.id.tvPassword)).setText("secret1");
        form.findViewById(R.id.loginButton).performClick();
        Backend.await(screen::isFinishing);
    }

    private static boolean customerForm(FragmentManager manager, List<LoginFragment> forms) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof LoginFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt("login_type") == LoginType.CUSTOMER.ordinal()) {
                forms.add(0, (LoginFragment) fragment);
                return true;
            }
            if (customerForm(fragment.getChildFragmentManager(), forms)) {
                return true;
            }
        }
        return false;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
