package com.welsaza.android.sylarix.wuerthapp.home;

import static com.welsaza.android.sylarix.wuerthapp.Views.above;
import static com.welsaza.android.sylarix.wuerthapp.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.branchsearch.BranchSearchFragment;
import app.cart.CartFragment;
import app.documents.ProductDetailFragment;
import app.marketinfo.MarketInfoFragment;
import app.scan.EntryHostFragment;
import app.shop.SessionState;
import app.ui.onboarding.OnboardingFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.account.AccountJobsTest;
import com.welsaza.android.sylarix.wuerthapp.views.StartActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import dashboard.HomeDashboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import profile.ProfileFragment;

/**
 * The jobs of the home area, each from the app's launcher against the backend stand-in. The tall screen lets the
 * lists lay out all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class HomeJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The app's calls and session end before the next test's app starts. */
    @After
    public void endTheApp() throws Exception {
        Backend.end();
    }

    /** Job 1: the home tab shows the stand-in's dashboard; a shortcut tile routes through its deep link. */
    @Test
    public void theHomeTabShowsTheDashboardAndItsShortcutsRoute() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        HomeDashboardFragment home = shown(main, HomeDashboardFragment.class);
        Backend.await(() -> texts(home.getView()).contains("Quick access"));
        assertTrue(texts(home.getView()).containsAll(Arrays.asList("Search", "Cart", "Branches")));
        assertTrue(home.requireView().findViewById(R.id.search_bar).getBottom() <= home.requireView().findViewById(R.id.dashboard_list).getTop());
        assertFalse(texts(home.getView()).contains("Remind"));
        click(home.getView(), "Branches");
        shown(main, BranchSearchFragment.class);
    }

    /** Job 2: the first start opens the onboarding, whose pages show the texts that /onboarding.json names. */
    @Test
    public void theFirstStartShowsTheOnboardingPages() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        FullscreenActivity pages = next(start);
        ViewPager pager = pages.findViewById(R.id.onboarding_viewpager);
        Backend.await(() -> texts(pager).contains("Scan products"));
        assertTrue(texts(pager).contains("Scan a barcode to find a product and add it to your cart."));
        pager.setCurrentItem(1);
        Backend.await(() -> texts(pager).contains("Find branches"));
        assertEquals(4, pager.getAdapter().getCount());
    }

    /** Job 2: the next start after choosing a company whose "wow" event runs opens the wow page; closing it is stored. */
    @Test
    public void aWowEventOpensItsOnboarding() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        Backend.await(AccountJobsTest.chooseCompany(main, "Sylarix Austria")::isFinishing);
        MainActivity again = Backend.launch(new Intent(Intent.ACTION_MAIN));
        Intent[] onboarding = new Intent[1];
        Backend.await(() -> {
            for (Intent i = shadowOf(again).getNextStartedActivity(); i != null; i = shadowOf(again).getNextStartedActivity()) {
                onboarding[0] = OnboardingFragment.class.equals(i.getSerializableExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS)) ? i : onboarding[0];
            }
            return onboarding[0] != null;
        });
        FullscreenActivity pages = Robolectric.buildActivity(FullscreenActivity.class, onboarding[0]).setup().get();
        ViewPager pager = pages.findViewById(R.id.onboarding_viewpager);
        Backend.await(() -> texts(pager).contains("Wow weeks"));
        assertEquals(1, pager.getAdapter().getCount());
        pages.findViewById(R.id.btn_dismiss).performClick();
        assertTrue(pages.isFinishing());
        assertEquals("1", main.getSharedPreferences("sylarix", 0).getString("preferences_wow_onboarding_dismissed", ""));
    }

    /** Job 3: the privacy consent at the first start; "Accept all" stores every tool of the stand-in for the company. */
    @Test
    public void theConsentAcceptsAllToolsForTheCompany() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FullscreenActivity consent = next(main);
        Backend.await(() -> texts(consent.getWindow().getDecorView()).contains("Accept all"));
        assertTrue(texts(consent.getWindow().getDecorView()).contains("Your privacy"));
        assertTrue(above(consent.findViewById(R.id.actionPanelStatusView), consent.findViewById(R.id.actionButtonPrimary)));
        click(consent.getWindow().getDecorView(), "Accept all");
        Backend.await(consent::isFinishing);
        SharedPreferences prefs = main.getSharedPreferences("sylarix", 0);
        assertEquals("2", prefs.getString("preferences_gdpr_version_1401", ""));
        assertTrue(prefs.getString("preferences_gdpr_settings_1401", "").contains("\"countly\":true"));
    }

    /** Job 3: "Adjust" opens the privacy settings with the stand-in's tools, all off; the one switched on is stored. */
    @Test
    public void thePrivacySettingsStoreTheToolSwitchedOn() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FullscreenActivity consent = next(main);
        Backend.await(() -> texts(consent.getWindow().getDecorView()).contains("Adjust"));
        click(consent.getWindow().getDecorView(), "Adjust");
        FullscreenActivity settings = next(consent);
        View root = settings.getWindow().getDecorView();
        Backend.await(() -> texts(root).contains("Produktanalyse"));
        assertTrue(texts(root).containsAll(Arrays.asList("Technically essential", "Absturzberichte", "Analytics")));
        click(root, "Produktanalyse");
        click(root, "Save");
        SharedPreferences prefs = main.getSharedPreferences("sylarix", 0);
        Backend.await(() -> prefs.getString("preferences_gdpr_settings_1401", "").contains("\"countly\":true"));
        assertTrue(prefs.getString("preferences_gdpr_settings_1401", "").contains("\"firebase_analytics\":false"));
    }

    /** Job 4: the settings list the menu; "Feedback" writes a mail to the company's feedback address. */
    @Test
    public void theSettingsWriteAFeedbackMail() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail";
        mailApp.activityInfo.name = "mail.Compose";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        FullscreenActivity settings = settings(main);
        View root = settings.getWindow().getDecorView();
        Backend.await(() -> texts(root).contains("Feedback"));
        assertTrue(texts(root).containsAll(Arrays.asList("Language", "Terms and conditions", "Privacy settings")));
        click(root, "Feedback");
        Intent mail = started(settings, Intent.ACTION_SENDTO);
        assertEquals("feedback@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback on the app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Job 4: "Delete account" with the confirmation word deactivates the signed-in user; the app logs out. */
    @Test
    public void theSettingsDeleteTheAccount() throws Exception {
        View root = deleteAccount("3", "DELETE").getWindow().getDecorView();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Backend.await(() -> texts(root).contains("Feedback") && !texts(root).contains("Delete account"));
        assertFalse(SessionState.hasSession());
        assertEquals("", root.getContext().getSharedPreferences("sylarix", 0).getString("preferences_customer_id", "?"));
    }

    /** Job 4, a wrong confirmation word: the delete button stays off (user 1, whom the other jobs sign in as, stays). */
    @Test
    public void aWrongConfirmationWordDeletesNothing() throws Exception {
        deleteAccount("1", "delete");
        assertFalse(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).isEnabled());
    }

    /** Signs in as customer 10001 and the user, opens the settings from the account tab and their "Delete account", and types the word. */
    private static FullscreenActivity deleteAccount(String user, String word) throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        next(main).finish();
        Backend.await(AccountJobsTest.logIn(main, user, "secret" + user)::isFinishing);
        FullscreenActivity settings = settingsButton(main);
        View root = settings.getWindow().getDecorView();
        Backend.await(() -> texts(root).contains("Delete account"));
        click(root, "Delete account");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText(word);
        return settings;
    }

    /** Job 5: the language list offers the company's languages; the one chosen is stored and the home shows in it. */
    @Test
    public void theLanguageChosenInTheSettingsIsShown() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        View before = shown(main, HomeDashboardFragment.class).getView();
        Backend.await(() -> texts(before).contains("Neue App laden"));
        FullscreenActivity settings = settings(main);
        View root = settings.getWindow().getDecorView();
        Backend.await(() -> texts(root).contains("Language"));
        click(root, "Language");
        FullscreenActivity languages = next(settings);
        View list = languages.getWindow().getDecorView();
        Backend.await(() -> texts(list).containsAll(Arrays.asList("Deutsch (Germany)", "English (United Kingdom)")));
        click(list, "English (United Kingdom)");
        assertEquals("en_GB", main.getSharedPreferences("sylarix", 0).getString("preferences_app_locale", ""));
        Intent restart = started(languages, MainActivity.class.getName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        HomeDashboardFragment home = shown(again, HomeDashboardFragment.class);
        Backend.await(() -> texts(home.getView()).contains("Get the new app"));
        assertTrue(texts(home.getView()).contains("This app stops working on 30.06.2027. Please install the new app."));
        assertFalse(texts(home.getView()).contains("Neue App laden"));
    }

    /** Job 6: "Terms and conditions" opens the web screen on the company's terms page for the device's language. */
    @Test
    public void theTermsOpenInTheWebScreen() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FullscreenActivity settings = settings(main);
        View root = settings.getWindow().getDecorView();
        Backend.await(() -> texts(root).contains("Terms and conditions"));
        click(root, "Terms and conditions");
        FullscreenActivity web = next(settings);
        WebView page = web.findViewById(R.id.webview);
        assertEquals("https://www.shop.example/en/gtc", shadowOf(page).getLastLoadedUrl());
    }

    /** Job 7: a product's description tab opens the market information: the stand-in's HTML with the local CSS. */
    @Test
    public void theProductDescriptionShowsAsMarketInformation() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        next(main).finish();
        View home = shown(main, HomeDashboardFragment.class).getView();
        Backend.await(() -> texts(home).contains("Wood screw ASSY"));
        click(home, "Wood screw ASSY");
        View product = shown(main, ProductDetailFragment.class).getView();
        Backend.await(() -> texts(product).contains("Description"));
        click(product, "Description");
        WebView page = shown(main, MarketInfoFragment.class).getView().findViewById(R.id.webView);
        ShadowWebView.LoadDataWithBaseURL html = shadowOf(page).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", html.baseUrl);
        assertTrue(html.data.contains("href=\"marketinfo_sylarix.css\""));
        assertTrue(html.data.endsWith("Partially threaded wood screw for timber construction."));
    }

    /** Job 8: the start publishes the launcher shortcuts; the branches shortcut opens the branch search, the scan one the scanner. */
    @Test
    public void theBranchesShortcutOpensTheBranchSearch() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        List<ShortcutInfo> shortcuts = main.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        List<String> labels = new ArrayList<>();
        Intent branches = null;
        Intent scan = null;
        for (ShortcutInfo shortcut : shortcuts) {
            labels.add(shortcut.getShortLabel().toString());
            branches = "branches".equals(shortcut.getId()) ? shortcut.getIntent() : branches;
            scan = "scan".equals(shortcut.getId()) ? shortcut.getIntent() : scan;
        }
        assertTrue(labels.containsAll(Arrays.asList("Search", "Branches", "Scan")));
        StartActivity start = Robolectric.buildActivity(StartActivity.class, branches).setup().get();
        Intent next = started(start, MainActivity.class.getName());
        MainActivity fromShortcut = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shown(fromShortcut, BranchSearchFragment.class);
        start = Robolectric.buildActivity(StartActivity.class, scan).setup().get();
        shown(Robolectric.buildActivity(MainActivity.class, started(start, MainActivity.class.getName())).setup().get(), EntryHostFragment.class);
    }

    /** The start: once the consent is given, a link that starts the app opens its screen (the cart tab). */
    @Test
    public void aLinkOpensItsScreen() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FullscreenActivity consent = next(main);
        Backend.await(() -> texts(consent.getWindow().getDecorView()).contains("Accept all"));
        click(consent.getWindow().getDecorView(), "Accept all");
        Backend.await(consent::isFinishing);
        MainActivity linked = Backend.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sylarix://link/?screen=Cart")));
        shown(linked, CartFragment.class);
    }

    /** A web link that the app has no screen for goes to a browser; with no browser the app stays where it was. */
    @Test
    public void aWebLinkWithoutAScreenGoesToABrowser() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        next(main).finish();
        String link = "https://www.shop.example/service/contact";
        main.openDeepLink(link, true);
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.View";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser);
        main.openDeepLink(link, true);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent page = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("browser", page.getPackage());
        assertEquals(link, page.getDataString());
    }

    /** The settings, opened as a user does: the account tab, then its settings button. */
    static FullscreenActivity settings(MainActivity main) throws InterruptedException {
        next(main).finish();
        return settingsButton(main);
    }

    /** The account tab's settings button, which a signed-in user sees as well as a signed-out one. */
    static FullscreenActivity settingsButton(MainActivity main) throws InterruptedException {
        ViewGroup bottomBar = main.findViewById(R.id.bottomBar);
        bottomBar.getChildAt(4).performClick();
        View account = shown(main, ProfileFragment.class).getView();
        Backend.await(() -> find(account, "Settings") != null);
        click(account, "Settings");
        return next(main);
    }

    /** The next screen that the given activity started, set up as Android does. */
    static FullscreenActivity next(Activity from) throws InterruptedException {
        Intent next = started(from, FullscreenActivity.class.getName());
        return Robolectric.buildActivity(FullscreenActivity.class, next).setup().get();
    }

    /** The next intent that the activity started for the given class or action, others (permission requests) passed. */
    static Intent started(Activity from, String classOrAction) throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (classOrAction.equals(i.getAction())
                        || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    static <T extends Fragment> T shown(MainActivity main, Class<T> type) throws InterruptedException {
        List<T> found = new ArrayList<>();
        Backend.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** Taps the shown text as a user does: its row of a list, or its nearest clickable parent. */
    static void click(View root, String text) {
        View v = find(root, text);
        while (v.getParent() instanceof View && !v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
