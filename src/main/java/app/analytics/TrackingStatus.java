/*
 * Reports a fixed tracking permission state: the status is always notDetermined, and a rationale
 * is never requested.
 */
package app.analytics;

import app.contracts.PermissionChecker;
import javax.inject.Inject;

public class TrackingStatus implements PermissionChecker {
    @Inject
    public TrackingStatus() {
    }


    @Override
    public PermissionStatus getStatus() {
        return PermissionStatus.notDetermined;
    }

    @Override
    public boolean shouldShowRationale() {
        return false;
    }
}
