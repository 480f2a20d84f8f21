package com.welsaza.android.sylarix.wuerthapp.views;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.presenter.ConnectionView;
import app.ui.StatefulView;

import app.ui.onboarding.OnboardingFragment;
import app.ui.onboarding.OnboardingFragmentArgsBuilder;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import javax.inject.Inject;

/**
 * Launcher activity. Its presenter runs the start-up steps; then the main screen opens with the
 * cart flag, the shortcut or the link that started the app.
 */
public class StartActivity extends SylarixActivity implements StatefulView {

    /**
     * Boolean extra: whether the main screen opens on the cart.
     */
    public static final String displayCartExtra = "displayCart";

    @Inject
    ConnectionView presenter;

    private ProgressBar progressBar;
    private TextView messageView;
    private boolean displayCart;
    private boolean companyMissing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(this);
        messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(progressBar);
        layout.addView(messageView);
        setContentView(layout);

        displayCart = getIntent().getBooleanExtra(displayCartExtra, false);
        presenter.setOnline(isOnline());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.trackScreen();
    }

    @Override
    protected void onPause() {
        presenter.onPause2();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Opens the main screen. A shortcut's id ("search", "branches", "scan") or the link the app was
     * opened with goes along as the deep link. Without a company the onboarding opens above it; its
     * last page chooses the company and loads the config that the main screen needs.
     */
    @Override
    public void refreshState() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.ARG_DISPLAY_CART, displayCart);
        String deepLink = getIntent().getStringExtra("shortcut");
        if (deepLink == null) {
            deepLink = getIntent().getDataString();
        }
        if (deepLink != null) {
            intent.putExtra(MainActivity.ARG_DEEPLINK_URL, deepLink);
        }
        if (companyMissing) {
            Intent onboarding = new Intent(this, FullscreenActivity.class);
            onboarding.putExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS, OnboardingFragment.class);
            onboarding.putExtra(FullscreenActivity.EXTRA_FRAGMENT_ARGS,
                    new OnboardingFragmentArgsBuilder().build().getArguments());
            startActivities(new Intent[] {intent, onboarding});
        } else {
            startActivity(intent);
        }
        finish();
    }

    /**
     * Hands the link to the app that handles it. Returns false, and start-up goes on, when no app
     * does.
     */
    @Override
    public boolean isStateValid(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) == null) {
            return false;
        }
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public void setStateVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Without a chosen company there is no cart to open.
     */
    @Override
    public void resetState() {
        displayCart = false;
        companyMissing = true;
    }

    @Override
    public void showStateMessage(String message) {
        messageView.setText(message);
    }
}
