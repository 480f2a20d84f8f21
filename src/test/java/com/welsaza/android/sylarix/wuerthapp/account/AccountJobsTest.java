package com.welsaza.android.sylarix.wuerthapp.account;

import static com.welsaza.android.sylarix.wuerthapp.Views.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;

import profile.ProfileFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import order.OrderHistoryFragment;

import app.barcode.BonusBookFragment;
import app.barcode.CardFragment;
import app.barcode.CustomerCardFragment;

import ui.customercard.CustomerCardView;
import app.contact.ItemListFragment;
import app.shop.SessionState;

import app.screens.GarneToFragment;
import app.screens.LoginManagerFragment;
import app.screens.QrCodeLoginFragment;
import app.screens.LoginFragment;
import app.screens.ResetPasswordFragment;

import com.torlera.core.models.presenters.LoginType;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.canhub.cropper.CropImage;
import com.google.android.material.textfield.TextInputLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account jobs, each from the app's launcher through its own screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The app's calls and session end before the next test's app starts. */
    @After
    public void endTheApp() throws Exception {
        Backend.end();
    }

    /** Job 1: customer number, partner and password sign in; the account tab then shows the customer; log out. */
    @Test
    public void logInWithCustomerNumberAndLogOut() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FragmentActivity screen = logIn(main, "secret1");
        Backend.await(screen::isFinishing);
        RecyclerView entries = await(main, ProfileFragment.class).requireView().findViewById(R.id.profileList);
        Backend.await(() -> line(texts(entries), "Musterbau GmbH") >= 0);
        assertTrue(texts(entries).contains("Contacts") && texts(entries).contains("Max Muster"));
        assertEquals("Musterbau GmbH\nCustomer no. 10001\nPartner no. 1\nUser max.muster", texts(entries).get(line(texts(entries), "Musterbau GmbH")));
        for (int i = 0; i < entries.getChildCount(); i++) {
            View box = entries.getChildAt(i).findViewById(R.id.checkbox);
            assertFalse(box != null && (box.isShown() || entries.getChildAt(i).findViewById(R.id.backgroundButton).isShown()));
        }
        tap(entries, "Log out");
        View profile = await(main, ProfileFragment.class).requireView();
        Backend.await(() -> texts(profile).contains("Log in to see your account."));
    }

    /** Job 1, a wrong password: the login screen stays and tells so. */
    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        FragmentActivity screen = logIn(main, "wrong");
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Login failed. Please check your details."));
        assertTrue(!screen.isFinishing());
        assertTrue(screen.findViewById(R.id.tabLayout).getHeight() > 0);
    }

    /** Job 2: after a login, the login screen's stored logins list it; picking it fills the form. */
    @Test
    public void pickAStoredLogin() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        Backend.await(logIn(main, "secret1")::isFinishing);
        RecyclerView entries = await(main, ProfileFragment.class).requireView().findViewById(R.id.profileList);
        Backend.await(() -> line(texts(entries), "Musterbau GmbH") >= 0);
        tap(entries, "Log out");
        ActivityController<FullscreenActivity> controller = loginScreen(main);
        FragmentActivity screen = controller.get();
        View form = loginForm(screen, LoginType.CUSTOMER).requireView();
        TextView customer = form.findViewById(R.id.tvCustomer);
        TextView partner = form.findViewById(R.id.tvPartner);
        customer.setText("");
        partner.setText("");
        click(form, "Saved logins");
        FragmentActivity logins = Robolectric.buildActivity(FullscreenActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        controller.pause().stop();
        ListView list = await(logins, LoginManagerFragment.class).requireView().findViewById(R.id.listView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("Customer no. 10001", "Partner no. 1")));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Backend.await(logins::isFinishing);
        controller.restart().start().resume();
        Backend.await(() -> "10001".contentEquals(customer.getText()) && "1".contentEquals(partner.getText()));
    }

    /** Clicks the view that shows the text, or the nearest of its parents that takes clicks. */
    static void click(View root, String text) {
        View shown = find(root, text);
        if (shown == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!shown.hasOnClickListeners() && shown.getParent() instanceof View) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Job 3: the login's "forgot password" opens the reset; customer number and partner ask the shop for a new one. */
    @Test
    public void resetAPassword() throws Exception {
        View form = openReset();
        // the description first, then customer number, partner and, where the company has user-name login, the user name, each field
        // with its label, and the button last
        assertTrue(labels(form, R.id.customerLayout, "Customer number", R.id.customerInput) && labels(form, R.id.partnerLayout, "Partner number", R.id.partnerInput)
                && labels(form, R.id.userNameLayout, "User name", R.id.userNameInput) && form.findViewById(R.id.orText).isShown());
        assertTrue(above(form.findViewById(R.id.descriptionText), form.findViewById(R.id.customerLayout))
                && above(form.findViewById(R.id.userNameLayout), form.findViewById(R.id.submitButton)));
        ((EditText) form.findViewById(R.id.customerInput)).setText("10001");
        ((EditText) form.findViewById(R.id.partnerInput)).setText("1");
        form.findViewById(R.id.submitButton).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("A new password is on its way."));
    }

    /** Job 3, without customer number and partner: the reset says what is missing. */
    @Test
    public void aResetWithoutCustomerNumberIsRefused() throws Exception {
        View form = openReset();
        form.findViewById(R.id.submitButton).performClick();
        Backend.await(() -> find(form.getRootView(), "The password could not be reset. Please check your details.") != null);
    }

    /** Opens the login's "forgot password" and returns the reset form. */
    private static View openReset() throws Exception {
        FragmentActivity screen = openLogin(Backend.launch(new Intent(Intent.ACTION_MAIN)));
        View form = loginForm(screen, LoginType.CUSTOMER).requireView();
        // the fields come first, the login button below them and the options, each as wide as the form, below it
        assertTrue(above(form.findViewById(R.id.tvPassword), form.findViewById(R.id.loginButton)));
        assertTrue(above(form.findViewById(R.id.loginButton), find(form, "Forgot password?")));
        assertTrue(find(form, "Forgot password?").getWidth() > form.getWidth() / 2);
        click(form, "Forgot password?");
        FragmentActivity reset = Robolectric.buildActivity(FullscreenActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        return await(reset, ResetPasswordFragment.class).requireView();
    }

    /** Whether the form shows the labelled layout with the label and the field in it. */
    private static boolean labels(View form, int layout, String label, int field) {
        View shown = form.findViewById(layout);
        return shown.isShown() && shown instanceof TextInputLayout && label.contentEquals(((TextInputLayout) shown).getHint())
                && ((TextInputLayout) shown).getEditText() == form.findViewById(field);
    }

    /** Job 4: the login's company choice lists the companies; choosing one loads its configuration, whose user-name login signs in. */
    @Test
    public void chooseTheCompanyFromTheLogin() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        ActivityController<FullscreenActivity> login = openLoginScreen(main);
        FragmentActivity screen = login.get();
        FragmentActivity companies = chooseCompany(screen, "Sylarix Austria");
        // the login screen stops under the choice and starts again once it closes
        login.pause().stop();
        Backend.await(companies::isFinishing);
        assertEquals("1402", companies.getSharedPreferences("sylarix", 0).getString("preferences_company_code", ""));
        login.restart().start().resume();
        View form = loginForm(screen, LoginType.USER_NAME).requireView();
        ((View) find(screen.findViewById(R.id.tabLayout), "User name").getParent()).performClick();
        ((TextView) form.findViewById(R.id.tvUserName)).setText("franz.huber");
        ((TextView) form.findViewById(R.id.tvPassword)).setText("holz1");
        form.findViewById(R.id.loginButton).performClick();
        Backend.await(screen::isFinishing);
        RecyclerView entries = await(main, ProfileFragment.class).requireView().findViewById(R.id.profileList);
        Backend.await(() -> line(texts(entries), "Holzbau Huber GmbH") >= 0);
    }

    /** Opens the login's company choice, chooses the company and continues; returns the choice's screen. */
    public static FragmentActivity chooseCompany(MainActivity main, String company) throws Exception {
        return chooseCompany(openLogin(main), company);
    }

    /** Chooses the company from the login screen's company choice and continues; returns the choice's screen. */
    static FragmentActivity chooseCompany(FragmentActivity screen, String company) throws Exception {
        click(loginForm(screen, LoginType.CUSTOMER).requireView(), "Choose country");
        FragmentActivity companies = Robolectric.buildActivity(FullscreenActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View choice = await(companies, GarneToFragment.class).requireView();
        ListView list = choice.findViewById(R.id.listView);
        Backend.await(() -> line(texts(list), company) >= 0 && list.getChildCount() == list.getAdapter().getCount());
        tapRow(list, company);
        choice.findViewById(R.id.continueButton).performClick();
        return companies;
    }

    /** Job 5: a signed-in user opens the web login's QR link and approves it; the sheet closes once the shop confirms. */
    @Test
    public void approveAWebLoginByQrCode() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        Backend.await(logIn(main, "secret1")::isFinishing);
        main.openDeepLink("https://www.shop.example/login-qr?token=T-4711", true);
        QrCodeLoginFragment sheet = await(main, QrCodeLoginFragment.class);
        TextView title = sheet.requireView().findViewById(R.id.title);
        assertEquals("Log in with a QR code", title.getText().toString());
        sheet.requireView().findViewById(R.id.actionButton).performClick();
        Backend.await(() -> sheet.isRemoving() || !sheet.isAdded());
    }

    /** Job 6: the account tab lists the signed-in customer's entries with the open quotations as a badge; an entry opens its screen. */
    @Test
    public void theProfileListsTheEntriesWithBadges() throws Exception {
        RecyclerView entries = signedInProfile();
        MainActivity main = (MainActivity) entries.getContext();
        Backend.await(() -> texts(entries).contains("Orders to approve"));
        List<String> shown = texts(entries);
        assertEquals("2", shown.get(shown.indexOf("Quotations") + 1));
        tap(entries, "Orders and tracking");
        View orders = await(main, OrderHistoryFragment.class).requireView();
        Backend.await(() -> texts(orders).contains("€35.60"));
    }

    /** Job 6: a picture picked from the gallery and cropped is uploaded to the shop; the picture then offers its removal. */
    @Test
    public void aPickedPictureBecomesTheProfilePicture() throws Exception {
        RecyclerView entries = signedInProfile();
        MainActivity main = (MainActivity) entries.getContext();
        SharedPreferences prefs = main.getSharedPreferences("sylarix", 0);
        // the download of a user without a picture gives the default picture
        Backend.await(() -> !prefs.getString("preferences_default_profile_image", "").isEmpty());
        row(entries, R.id.profilePicture).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Backend.await(() -> find(dialog, "Choose from photos") != null);
        View source = find(dialog, "Choose from photos");
        ListView sources = (ListView) source.getParent();
        sources.performItemClick(source, sources.getPositionForView(source), 0);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(main.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        Uri picture = Uri.fromFile(file);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        CropImage.ActivityResult cropped = new CropImage.ActivityResult(picture, picture, null, new float[8], new Rect(0, 0, 40, 40), 0, new Rect(0, 0, 40, 40), 1);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped));
        String before = prefs.getString("preferences_default_profile_image", "");
        Backend.await(() -> !before.equals(prefs.getString("preferences_default_profile_image", "")));
        row(entries, R.id.profilePicture).performClick();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Backend.await(() -> find(again, "Remove picture") != null);
    }

    /** Job 6: three taps on the contact's name start the shop's one running competition. */
    @Test
    public void threeTapsOnTheNameStartTheCompetition() throws Exception {
        RecyclerView entries = signedInProfile();
        View name = row(entries, R.id.contactName);
        for (int i = 0; i < 3; i++) {
            name.performClick();
        }
        Backend.await(() -> "You are taking part".equals(ShadowToast.getTextOfLatestToast()));
        String competition = entries.getContext().getSharedPreferences("sylarix", 0).getString("preferences_competitions", "");
        assertTrue(competition.contains("\"name\":\"Winter quiz\""));
    }

    /** The view with the id in the first row of the list where it takes taps. */
    static View row(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View view = holder.itemView.findViewById(id);
            if (view != null && view.hasOnClickListeners()) {
                return view;
            }
        }
        throw new AssertionError("no row holds " + id);
    }

    /** Job 7: the contacts entry lists the sales representative and the branch; a mail address opens a mail to it. */
    @Test
    public void contactsShowTheRepresentativeAndTheBranch() throws Exception {
        RecyclerView entries = signedInProfile();
        MainActivity main = (MainActivity) entries.getContext();
        tap(entries, "Contacts");
        ListView list = await(main, ItemListFragment.class).requireView().findViewById(R.id.listView);
        Backend.await(() -> texts(list).contains("tom.berger@shop.example"));
        assertTrue(texts(list).contains("Reinhold-Wuerth-Strasse 2 74653 Kuenzelsau"));
        tapRow(list, "tom.berger@shop.example");
        assertEquals("mailto:tom.berger@shop.example", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Job 7: a headquarter that the sign-in gives without communication is listed by its name and address alone. */
    @Test
    public void contactsListAHeadquarterWithoutCommunication() throws Exception {
        RecyclerView entries = signedInProfile();
        MainActivity main = (MainActivity) entries.getContext();
        SessionState.getLoginResponse().getHeadquarter().setCommunication(null);
        tap(entries, "Contacts");
        ListView list = await(main, ItemListFragment.class).requireView().findViewById(R.id.listView);
        Backend.await(() -> texts(list).contains("tom.berger@shop.example"));
        assertTrue(texts(list).contains("Musterbau GmbH"));
        assertFalse(texts(list).contains("info@musterbau.example"));
    }

    /** Job 8: the cards entry shows the customer card and, once the shop sends its details, the bonus book as active. */
    @Test
    public void theCardsShowTheCustomerCardAndTheBonusBook() throws Exception {
        View cards = openCards();
        Backend.await(() -> cards.findViewById(R.id.cardOne).isShown() && cards.findViewById(R.id.cardOne).isClickable());
        assertTrue(cards.findViewById(R.id.content).isShown());
        assertEquals("Customer card", ((TextView) cards.findViewById(R.id.titleTwo)).getText().toString());
        assertEquals("Bonus book", ((TextView) cards.findViewById(R.id.subtitle)).getText().toString());
    }

    /** Job 9: the customer card shows the card number as a barcode; the wallet button hands the pass on. */
    @Test
    public void theCustomerCardShowsItsBarcodeAndWalletPass() throws Exception {
        View cards = openCards();
        MainActivity main = (MainActivity) cards.getContext();
        cards.findViewById(R.id.content).performClick();
        View card = await(main, CustomerCardFragment.class).requireView();
        ListView list = card.findViewById(R.id.content);
        Backend.await(() -> texts(list).contains("4711000100012"));
        boolean barcode = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof CustomerCardView) {
                barcode = ((ImageView) row.findViewById(R.id.icon)).getDrawable() != null;
            }
        }
        assertTrue(barcode);
        card.findViewById(R.id.closeButton).performClick();
        List<Intent> started = new ArrayList<>();
        Backend.await(() -> {
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
                started.add(next);
            }
            return started.stream().anyMatch(i -> "application/vnd.apple.pkpass".equals(i.getType()));
        });
    }

    /** Job 10: the bonus book card, once its rules are accepted, opens the bonus book with the points and levels. */
    @Test
    public void theBonusBookShowsPointsAndLevels() throws Exception {
        View cards = openCards();
        MainActivity main = (MainActivity) cards.getContext();
        Backend.await(() -> cards.findViewById(R.id.cardOne).isClickable());
        cards.findViewById(R.id.cardOne).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View book = await(main, BonusBookFragment.class).requireView();
        Backend.await(() -> texts(book).contains("Collect one stamp for every 10 EUR you order."));
        List<String> stamps = texts(book);
        RecyclerView grid = book.findViewById(R.id.recycler);
        Backend.await(() -> grid.getChildCount() == grid.getAdapter().getItemCount());
        // one field per point up to the last level (50); the levels (10, 25, 50) show their sign instead
        assertEquals(Arrays.asList("9", "%", "11"), stamps.subList(stamps.indexOf("9"), stamps.indexOf("9") + 3));
        assertEquals("%", stamps.get(stamps.indexOf("24") + 1));
    }

    /** Signs in and opens the cards entry of the account tab; returns the cards' view. */
    static View openCards() throws Exception {
        RecyclerView entries = signedInProfile();
        tap(entries, "Customer cards");
        return await((MainActivity) entries.getContext(), CardFragment.class).requireView();
    }

    /** Starts the app, signs in as customer 10001 and returns the account tab's entries. */
    static RecyclerView signedInProfile() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        Backend.await(logIn(main, "secret1")::isFinishing);
        RecyclerView entries = await(main, ProfileFragment.class).requireView().findViewById(R.id.profileList);
        Backend.await(() -> line(texts(entries), "Musterbau GmbH") >= 0);
        return entries;
    }

    /** Opens the login from the account tab and signs in as customer 10001, user 1, with the password. */
    static FragmentActivity logIn(MainActivity main, String password) throws Exception {
        return logIn(main, "1", password);
    }

    /** Opens the login from the account tab and signs in as customer 10001 with the user and password. */
    public static FragmentActivity logIn(MainActivity main, String user, String password) throws Exception {
        FragmentActivity screen = openLogin(main);
        View form = loginForm(screen, LoginType.CUSTOMER).requireView();
        ((TextView) form.findViewById(R.id.tvCustomer)).setText("10001");
        ((TextView) form.findViewById(R.id.tvPartner)).setText(user);
        ((TextView) form.findViewById(R.id.tvPassword)).setText(password);
        form.findViewById(R.id.loginButton).performClick();
        return screen;
    }

    /** Taps the row of the list that shows the text. */
    static void tap(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (texts(holder.itemView).contains(text)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The index of the first shown text that starts with the prefix, or -1. */
    static int line(List<String> texts, String prefix) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the account tab and its login button; returns the screen that the login opens in. */
    static FragmentActivity openLogin(MainActivity main) throws Exception {
        return openLoginScreen(main).get();
    }

    /** Opens the account tab and its login button; returns the controller of the screen that the login opens in. */
    static ActivityController<FullscreenActivity> openLoginScreen(MainActivity main) throws Exception {
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        Backend.await(() -> bottomBar.getChildCount() == 5);
        bottomBar.getChildAt(4).performClick();
        return loginScreen(main);
    }

    static ActivityController<FullscreenActivity> loginScreen(MainActivity main) throws Exception {
        View login = await(main, ProfileFragment.class).requireView().findViewById(R.id.actionButton);
        Backend.await(login::isShown);
        login.performClick();
        return Robolectric.buildActivity(FullscreenActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The login form of one login type among the login screen's tabs. */
    static LoginFragment loginForm(FragmentActivity screen, LoginType type) throws Exception {
        List<LoginFragment> found = new ArrayList<>();
        Backend.await(() -> {
            found.clear();
            find(screen.getSupportFragmentManager(), LoginFragment.class, found);
            for (LoginFragment form : found) {
                if (form.requireArguments().getInt("login_type") == type.ordinal()) {
                    found.add(0, form);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    static <T extends Fragment> T await(FragmentActivity main, Class<T> type) throws InterruptedException {
        List<T> found = new ArrayList<>();
        Backend.await(() -> find(main.getSupportFragmentManager(), type, found));
        return found.get(0);
    }

    /** Clicks the row of the list that shows the text. */
    public static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, i);
            }
        }
    }

    /** Adds the resumed fragments of the type, in this manager and its children's, to found. */
    private static <T extends Fragment> boolean find(FragmentManager fm, Class<T> type, List<T> found) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                found.add(type.cast(f));
            }
            find(f.getChildFragmentManager(), type, found);
        }
        return !found.isEmpty();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                texts.addAll(texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) view, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                texts.addAll(texts(holder.itemView));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
