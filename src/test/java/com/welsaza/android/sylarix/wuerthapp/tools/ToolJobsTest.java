/*
 * Drives each tool screen end to end under Robolectric, starting from the tools grid as a user
 * would tap through it, and checks results by waiting for visible text rather than reading state.
 * Each test enters through openGrid or openTool, then uses shown to wait for a visible fragment of
 * the expected type, which is searched for through the activity's fragment manager and every
 * nested child manager. Input goes through choose for spinners and clickListItem for lists, and
 * every check goes through awaitText over the texts of shown TextViews. The backend starts once
 * for the class and is ended after each test.
 */
package com.welsaza.android.sylarix.wuerthapp.tools;

import static com.welsaza.android.sylarix.wuerthapp.Views.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.wuerthapp.Backend;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.SylarixApplication;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import app.detail.WiperFinderFragment;
import categories.MainCategoryFragment;
import categories.SubCategoryFragment;
import app.garneto.GarneToFragment;
import app.garneto.ProductListFragment;
import app.shop.Localizer;
import help.EarProtectionFragment;
import zentera.DowelListFragment;
import zentera.FilterFragment;
import ui.grid.ItemGridFragment;

/** The tools, each opened from the tools grid as a user does: the glue, dowel and wiper finders and the ear-protection meter. */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {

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
    public void theToolsGridShowsTheCompanysTools() throws Exception {
        // The four titles are looked up with the same Localizer keys that openTool uses, so the
        // check follows the app's language instead of fixed strings.
        MainActivity main = openGrid();
        View grid = shown(main, ItemGridFragment.class, null).getView();
        for (String key : new String[]{"applications_wiperfinder", "applications_garneto", "applications_earprotection", "applications_zentera"}) {
            awaitText(grid, Localizer.getString(key));
        }
    }

    @Test
    public void theGlueFinderListsTheGluesForTwoMaterialsAndOpensTheirPages() throws Exception {
        MainActivity main = openTool("applications_garneto");
        View finder = shown(main, GarneToFragment.class, null).getView();
        choose(finder, R.id.materialgruppe1_spinner, "Wood");
        choose(finder, R.id.material1_spinner, "Softwood");
        choose(finder, R.id.materialgruppe2_spinner, "Wood");
        choose(finder, R.id.material2_spinner, "Hardwood");
        // The results button is awaited enabled before its label is read, and "Show results (2)"
        // then expects two glues for the two chosen materials.
        Backend.await(() -> finder.findViewById(R.id.applications_garneto_show_results).isEnabled());
        awaitText(finder, "Show results (2)");
        finder.findViewById(R.id.applications_garneto_show_results).performClick();
        View results = shown(main, ProductListFragment.class, null).getView();
        awaitText(results, "Construction adhesive");
        awaitText(results, "Art. no. 0890 210 500");
        clickListItem(results.findViewById(R.id.listView), "Wood glue D3");
        // The detail screen must show the description of the glue that was tapped, not of the
        // first result.
        awaitText(shown(main, app.documents.ProductDetailFragment.class, null).getView(), "PVAc, water resistant, 500 g");
    }

    @Test
    public void theDowelFinderCountsAndListsTheDowelsAfterItsDisclaimer() throws Exception {
        MainActivity opened = openTool("applications_zentera");
        // the disclaimer's OK shows once the articles database is imported
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.df_id_start_disclaimer_ok).getVisibility() == View.VISIBLE);
        // only its OK accepts it: after a rotation the disclaimer shows again
        Dialog beforeRotation = ShadowDialog.getLatestDialog();
        // recreate replaces the activity as a rotation does, so opened is stale afterwards and the
        // new instance is read back from SylarixApplication.
        opened.recreate();
        Backend.await(() -> SylarixApplication.getCurrentActivity() != opened);
        MainActivity main = (MainActivity) SylarixApplication.getCurrentActivity();
        // The dialog must differ from the one shown before the rotation and be showing, which
        // proves the disclaimer was raised again rather than kept.
        Backend.await(() -> ShadowDialog.getLatestDialog() != beforeRotation && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.df_id_start_disclaimer_ok).getVisibility() == View.VISIBLE);
        // The finder is taken from the new activity, because the old one's fragment no longer
        // belongs to a shown screen.
        View finder = shown(main, FilterFragment.class, null).getView();
        ShadowDialog.getLatestDialog().findViewById(R.id.df_id_start_disclaimer_ok).performClick();
        awaitText(finder, "2 " + main.getString(R.string.txt_show_results));
        // a substrate that needs a closer look shows its disclaimer, and the count follows the choice
        clickListItem(shown(main, MainCategoryFragment.class, null).getView().findViewById(android.R.id.list), "General");
        clickListItem(shown(main, SubCategoryFragment.class, null).getView().findViewById(android.R.id.list), "Substrate");
        // The substrate choice appears as an AlertDialog list, and its entries are clicked through
        // its own ListView.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog substrates = (AlertDialog) ShadowDialog.getLatestDialog();
        clickListItem(substrates.getListView(), "Solid brick of normal concrete");
        // The follow-up disclaimer is a second dialog, so the wait excludes the substrate list
        // that is still the previous latest dialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() != substrates && ShadowDialog.getLatestDialog().isShowing());
        awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The load values hold only for sound masonry");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the disclaimer narrows the count from 2 to 1, which shows the substrate choice
        // filters the dowels.
        awaitText(finder, "1 " + main.getString(R.string.txt_show_results));
        finder.findViewById(R.id.id_show_result_button).performClick();
        awaitText(shown(main, DowelListFragment.class, null).getView(), "Nylon dowel");
    }

    @Test
    public void theWiperFinderLeadsFromTheVehicleToItsWipers() throws Exception {
        MainActivity main = openTool("applications_wiperfinder");
        // Each choice opens a new WiperFinderFragment. Passing the current level as other makes
        // shown wait for the next one instead of returning the same fragment. For example, four
        // choices step through five levels, and only the last one lists wipers.
        WiperFinderFragment level = shown(main, WiperFinderFragment.class, null);
        for (String choice : new String[]{"Volkswagen", "Golf VII", "2013-2019", "flatblade"}) {
            clickListItem(level.getView().findViewById(R.id.listView), choice);
            level = shown(main, WiperFinderFragment.class, level);
        }
        awaitText(level.getView(), "Wiper blade flat");
    }

    @Test
    public void theEarProtectionMeterShowsTheMicrophonesLevel() throws Exception {
        MainActivity main = openTool("applications_earprotection");
        View meter = shown(main, EarProtectionFragment.class, null).getView();
        // The permission is granted before the toggle is clicked, so recording can start when the
        // meter asks for the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the microphone: a steady tone of amplitude 10000, 20 * log10(10000) = 80 dB
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Alternating signs keep the mean at zero while every sample's magnitude stays
                // 10000, so a peak or an RMS over any window both give 10000.
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? 10000 : -10000);
                }
                // The whole request is reported as read, so the meter never sees a short read.
                return sizeInShorts;
            }
        });
        meter.findViewById(R.id.toggleRecording).performClick();
        awaitText(meter, "80 dB");
        // A positive height shows that the level was also drawn, not only written as text.
        assertTrue(meter.findViewById(R.id.meter).getHeight() > 0);
    }

    // ---- helpers ----

    /** Starts the app and opens the tools grid the way the search tab's finder header does. */
    private static MainActivity openGrid() throws Exception {
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        // Five bottom-bar tabs mean the main screen is built before the search tab is opened.
        Backend.await(() -> ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildCount() == 5);
        main.showSearch();
        return main;
    }

    /** Opens the tool with the given title from the tools grid. */
    private static MainActivity openTool(String titleKey) throws Exception {
        MainActivity main = openGrid();
        RecyclerView grid = shown(main, ItemGridFragment.class, null).getView().findViewById(R.id.recyclerView);
        String title = Localizer.getString(titleKey);
        awaitText(grid, title);
        View row = withText(grid, title);
        // The title's own view may have no click listener, so the loop climbs to the nearest
        // ancestor that has one, which is the grid cell a user taps.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return main;
    }

    private static void choose(View screen, int spinnerId, String option) throws Exception {
        Spinner spinner = screen.findViewById(spinnerId);
        // The spinner's options can arrive later, so the wait covers both being enabled and the
        // option being present before its index is taken.
        Backend.await(() -> spinner.isEnabled() && indexOf(spinner, option) >= 0);
        spinner.setSelection(indexOf(spinner, option));
        Backend.await(() -> true);
    }

    /**
     * This returns the first item whose String.valueOf contains the text, matched
     * case-sensitively, or -1 when there is no adapter or no match. For example, "Wood" does not
     * match "Softwood" but does match "Wood glue".
     */
    private static int indexOf(AdapterView<?> list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private static void clickListItem(ListView list, String text) throws Exception {
        try {
            Backend.await(() -> list.getAdapter() != null && withText(list, text) != null);
        } catch (AssertionError e) {
            // A failed wait is rethrown with every shown text in the list, so a missing entry
            // reports what was actually there.
            throw new AssertionError("no " + text + " in " + texts(list));
        }
        // A ListView's children cover only the visible rows, so the child index is the adapter
        // position minus the first visible position.
        int position = list.getPositionForView(withText(list, text));
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
    }

    /** The shown screen of the type, other than the one given. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type, T other) throws Exception {
        // The fragment is looked up again once the wait succeeds, so the value returned is the one
        // found after the wait.
        Backend.await(() -> find(main.getSupportFragmentManager(), type, other) != null);
        return find(main.getSupportFragmentManager(), type, other);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type, T other) {
        for (Fragment fragment : manager.getFragments()) {
            // The search is depth first, and each fragment is checked before its children. A
            // fragment of the type that is hidden, has no view, or is the excluded one is skipped,
            // but its child fragments are still searched.
            if (type.isInstance(fragment) && fragment != other && fragment.getView() != null && fragment.isVisible()) {
                return (T) fragment;
            }
            T child = find(fragment.getChildFragmentManager(), type, other);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void awaitText(View view, String text) throws Exception {
        try {
            // The match runs on the list's toString, which joins the texts with ", ". A text
            // therefore matches when it is a substring of any shown text.
            Backend.await(() -> texts(view).toString().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(view));
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown requires the view and all its ancestors to be visible, so text on hidden screens
        // is ignored. TextView subclasses such as Button are collected too.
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
