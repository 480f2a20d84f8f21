package app.analytics;

import app.contracts.PermissionChecker;

/**
 * Fixed answers: status is always notDetermined and a rationale is never requested.
 */
public class TrackingStatus implements PermissionChecker {

    @Override
    public PermissionStatus getStatus() {
        return PermissionStatus.notDetermined;
    }

    @Override
    public boolean shouldShowRationale() {
        return false;
    }
}
