package com.welsaza.android.sylarix.wuerthapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.test.platform.app.InstrumentationRegistry;

import app.screens.LoginFragment;

import com.torlera.core.models.presenters.LoginType;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** What the job tests read from and find on the app's screens. */
public final class Views {

    private Views() {
    }

    /** The texts that the view and its children show, in their order; empty ones left out. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view != null && view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first shown text view in the view whose text contains the text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out again in the screen's next frame (the tests' text readers lay lists out at their own size). */
    public static void frame(View view) {
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Whether, in the next frame, both views are shown and the upper one ends where the lower one begins or above. */
    public static boolean above(View upper, View lower) {
        upper.requestLayout();
        frame(lower);
        int[] top = new int[2];
        int[] bottom = new int[2];
        upper.getLocationOnScreen(top);
        lower.getLocationOnScreen(bottom);
        return upper.isShown() && lower.isShown() && top[1] + upper.getHeight() <= bottom[1];
    }

    /** The added fragment of the type in the manager or in its fragments' managers, or null. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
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

    /** The full-screen activity that the activity started for the screen, set up as Android does. */
    public static FragmentActivity opened(FragmentActivity from, Class<? extends Fragment> screen) throws Exception {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && screen.equals(next[0].getSerializableExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS)));
        return Robolectric.buildActivity(FullscreenActivity.class, next[0]).setup().get();
    }

    /** Puts the login screen's customer form, once its view exists, first into forms. */
    public static boolean customerForm(FragmentManager manager, List<LoginFragment> forms) {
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

    /** Fills the login screen's customer form with the customer, user and password and taps its login button. */
    public static void logIn(FragmentActivity screen, String customer, String user, String password) throws InterruptedException {
        List<LoginFragment> forms = new ArrayList<>();
        Backend.await(() -> customerForm(screen.getSupportFragmentManager(), forms));
        View form = forms.get(0).requireView();
        ((TextView) form.findViewById(R.id.tvCustomer)).setText(customer);
        ((TextView) form.findViewById(R.id.tvPartner)).setText(user);
        ((TextView) form.findViewById(R.id.tvPassword)).setText(password);
        form.findViewById(R.id.loginButton).performClick();
    }

    /** The main screen stops below the screen that it opens above itself. */
    public static void stop(MainActivity main) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
    }

    /** The main screen comes back when the screen above it closes. */
    public static void restart(MainActivity main) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
    }
}
