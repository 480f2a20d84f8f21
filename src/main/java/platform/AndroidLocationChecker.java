/*
 * Answers whether location is on, using the system LocationManager.
 */
package platform;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import javax.inject.Inject;

import app.contracts.LocationChecker;

/**
 * Asks the LocationManager whether location is switched on.
 */
public class AndroidLocationChecker implements LocationChecker {

    private final Context context;

    @Inject
    public AndroidLocationChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as off. LocationManagerCompat gives the same answer on
        // old and new API levels.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
