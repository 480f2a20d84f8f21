/*
 * Passes a boolean result on to Firebase Performance Monitoring, which switches performance data
 * collection on or off.
 */
package app.analytics;

import app.contracts.BooleanCallback;

import com.google.firebase.perf.FirebasePerformance;
import javax.inject.Inject;

public class PerformanceToggle implements BooleanCallback {
    @Inject
    public PerformanceToggle() {
    }


    @Override
    public void onResult(boolean enabled) {
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(enabled);
    }
}
