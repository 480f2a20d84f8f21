/*
 * Runs the whole app start against the test backend. The backend starts once for the class, the
 * test launches from a MAIN intent and waits on the main looper, and the backend is ended after
 * each test so the next launch starts clean.
 */
package com.welsaza.android.sylarix.wuerthapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the app from its launcher to the main screen, whose shown texts it prints. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
    public void theLauncherOpensTheMainScreenWithItsFiveTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SylarixApplication);
        MainActivity main = Backend.launch(new Intent(Intent.ACTION_MAIN));
        AHBottomNavigation bottomBar = main.findViewById(R.id.bottomBar);
        // The bottom bar fills its tabs after setup, so the test idles the main looper until
        // exactly five children exist, for at most a minute.
        Backend.await(() -> bottomBar.getChildCount() == 5);
        // Mode 0 is Context.MODE_PRIVATE. The empty default makes an unset company code fail the
        // comparison.
        assertEquals("1401", main.getSharedPreferences("sylarix", 0).getString("preferences_company_code", ""));
        System.out.println("The first screen shows: " + shownTexts(main.getWindow().getDecorView()));
    }

    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also checks ancestors, so text inside a hidden group is skipped even though the
        // recursion still visits it. Buttons count too, as subclasses of TextView.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
