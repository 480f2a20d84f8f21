package app.contracts;

/**
 * Reports a permission's status as one of three states and whether a rationale should be shown.
 */
public interface PermissionChecker {

    PermissionStatus getStatus();

    boolean shouldShowRationale();

    enum PermissionStatus {
        authorized,
        denied,
        notDetermined
    }
}
