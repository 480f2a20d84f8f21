/*
 * Sends one Firebase Analytics event.
 */
package platform;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import app.contracts.EasyScanTracker;

/**
 * Logs the multiscan events to Firebase Analytics.
 */
public class FirebaseEasyScanTracker implements EasyScanTracker {

    private final Context context;

    @Inject
    public FirebaseEasyScanTracker(Context context) {
        this.context = context;
    }

    @Override
    public void trackOfflineQueue() {
        // The event has a fixed name and no parameters, since the bundle is null.
        FirebaseAnalytics.getInstance(context).logEvent("multiscan_offline_queue", null);
    }
}
