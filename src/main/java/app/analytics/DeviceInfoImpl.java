/*
 * Answers device and app queries for the DeviceInfo contract by reading the held Context, its
 * PackageManager and resources, and the static Build fields. Each method reads fresh values on
 * every call and nothing is cached.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import app.contracts.DeviceInfo;

import app.shop.Theme;
import javax.inject.Inject;

public class DeviceInfoImpl implements DeviceInfo {
    Context context;

    @Inject
    public DeviceInfoImpl(Context context) {
        this.context = context;
    }

    @Override
    public Theme getRuntimeInfo() {
        // Masking uiMode keeps only the night-mode bits; any value other than yes or no, such as
        // undefined, falls through to LIGHT.
        int nightModeFlags =
                context.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                return Theme.DARK;

            case Configuration.UI_MODE_NIGHT_NO:
                return Theme.LIGHT;
        }
        return Theme.LIGHT;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Returns false for every permission without asking the system.
        return false;
    }

    @Override
    public boolean isEmulator() {
        return false;
    }

    @Override
    public String getDeviceName() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public Platform getPlatform() {
        return ANDROID;
    }

    @Override
    public int getAppVersionCode() {
        try {
            // On NameNotFoundException the trace is printed and 0 is returned instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean isTablet() {
        // The result depends only on whether the package manager reports the camera feature.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public String getPackageName() {
        return context.getApplicationContext().getPackageName();
    }

    @Override
    public String getAppVersion() {
        ApplicationInfo ai = context.getApplicationInfo();
        int stringId = ai.labelRes;
        // A labelRes of 0 means no label resource, so the raw nonLocalizedLabel is used; otherwise
        // the resource is resolved through the context.
        return stringId == 0 ? ai.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    @Override
    public String getDeviceId() {
        return Build.MANUFACTURER + " - " + Build.MODEL;
    }

    @Override
    public String getLocale() {
        try {
            // Returns the package versionName; on NameNotFoundException it prints the trace and
            // returns an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
