/*
 * Passes the crash-logger calls to the Firebase Crashlytics singleton: one switches crash
 * collection on or off, one sets the user id and one adds a log line.
 */
package app.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.contracts.CrashlyticsLogger;
import javax.inject.Inject;

public class CrashReporter implements CrashlyticsLogger {
    @Inject
    public CrashReporter() {
    }

    @Override public void setVisible(boolean visible) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(visible);
    }

    @Override public void showMessage(String message) {
        // A null message becomes an empty string, so the stored user id is cleared rather than set
        // to null.
        FirebaseCrashlytics.getInstance().setUserId(message!=null ? message : "");
    }

    @Override public void showWarning(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
