/*
 * Checks and requests Android runtime permissions for the app's Permission values by mapping each
 * one to a platform permission string. A request can take three paths. PHOTOS and CALENDAR report
 * true at once. When the system says a rationale is due, an explanation dialog shows before the
 * system prompt. Otherwise the request goes straight to the system prompt through the
 * ActivityResultRegistry. The system answers with a map of permission to grant, which
 * deliverResult reduces to one boolean for the caller's callback.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import app.contracts.PermissionManager;
import app.shop.Localizer;

import java.util.Iterator;
import java.util.Map;
import javax.inject.Inject;

public class PermissionRequester implements PermissionManager {

    /**
     * Registry used to register a launcher for each request, under the key passed to
     * launchRequest.
     */
    private final ActivityResultRegistry registry;
    private final Activity activity;
    private final Context context;

    @Inject
    public PermissionRequester(ActivityResultRegistry registry, Activity activity, Context context) {
        this.registry = registry;
        this.activity = activity;
        this.context = context;
    }

    private void launchRequest(String requestingPermission, Permission permission, String[] permissions, ResultCallback callback) {
        // Registers the launcher and launches it in one step. The system's answer arrives later in
        // deliverResult, not before this method returns.
        registry.register(requestingPermission, new ActivityResultContracts.RequestMultiplePermissions(), results -> deliverResult(callback, results)).launch(permissions);
    }

    /**
     * Maps each Permission to its android.permission string. Any value without a case here, such
     * as PHOTOS or CALENDAR, gives an empty string, which hasPermission treats as not granted.
     */
    private String getPermissionName(Permission permission) {
        switch (permission) {
            case READ_EXTERNAL_STORAGE:
                return "android.permission.READ_EXTERNAL_STORAGE";
            case WRITE_EXTERNAL_STORAGE:
                return "android.permission.WRITE_EXTERNAL_STORAGE";
            case CAMERA:
                return "android.permission.CAMERA";
            case RECORD_AUDIO:
                return "android.permission.RECORD_AUDIO";
            case ACCESS_COARSE_LOCATION:
                return "android.permission.ACCESS_COARSE_LOCATION";
            case POST_NOTIFICATION:
                return "android.permission.POST_NOTIFICATIONS";
            default:
                return "";
        }
    }

    // Reports true if at least one of the requested permissions was granted.
    private static void deliverResult(ResultCallback callback, Map results) {
        // The loop stops at the first true value, and an empty map leaves the result false. For
        // location, a map with coarse false and fine true still reports true.
        Iterator iterator = results.values().iterator();
        boolean result = false;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (((Boolean) iterator.next()).booleanValue()) {
                result = true;
                break;
            }
        }
        callback.onResult(result);
    }

    /**
     * Runs when the rationale dialog's OK button is pressed. The dialog and action parameters fit
     * the onPositive callback's shape and are not used.
     */
    private void requestAfterRationale(String requestingPermission, Permission permission, String[] permissions, ResultCallback callback, com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        launchRequest(requestingPermission, permission, permissions, callback);
    }

    @Override
    public boolean hasPermission(Permission permission) {
        // PHOTOS and CALENDAR count as granted without any platform check.
        if (permission == Permission.PHOTOS || permission == Permission.CALENDAR) {
            return true;
        }
        // From API 29 on, write storage is reported as granted without checking.
        if (permission == Permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        // Notification permission is a runtime permission only from API 33, so it is reported as
        // granted on earlier versions.
        if (permission == Permission.POST_NOTIFICATION && Build.VERSION.SDK_INT < 33) {
            return true;
        }
        String permissionName = getPermissionName(permission);
        if (permissionName == null || permissionName.length() <= 0) {
            return false;
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is granted;
        // any other value counts as denied.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, permissionName) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public void requestPermission(String requestingPermission, Permission permission, ResultCallback callback) {
        if (permission != Permission.PHOTOS && permission != Permission.CALENDAR) {
            String permissionName = getPermissionName(permission);
            // Coarse location is requested together with fine location, so the prompt covers both
            // and a grant of either counts as success.
            String[] permissions = permission == Permission.ACCESS_COARSE_LOCATION
                    ? new String[]{permissionName, "android.permission.ACCESS_FINE_LOCATION"} : new String[]{permissionName};
            // When a rationale is due, the request waits behind a dialog that shows the caller's
            // requestingPermission text. The request goes ahead only after OK, so the callback
            // fires only after that press and the system's answer.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)) {
                PermissionRequester requester = this;
                new com.afollestad.materialdialogs.MaterialDialog.Builder(activity).title(Localizer.translate("branchoverlay_permission_expl_title")).content(requestingPermission).canceledOnTouchOutside(false)
                        .positiveText(android.R.string.ok).onPositive((dialog, action) -> requester.requestAfterRationale(permissionName, permission, permissions, callback, dialog, action)).build().show();
            } else {
                // The platform permission name, not the caller's text, is used as the registry
                // key.
                launchRequest(permissionName, permission, permissions, callback);
            }
            return;
        }
        // PHOTOS and CALENDAR skip the system prompt and report true straight away.
        callback.onResult(true);
    }
}
