/*
 * Assigns the package-private config provider and Countly tracker fields directly, one setter
 * each, so this class must share FirebaseMessagingServiceImpl's package.
 */
package com.welsaza.android.sylarix.wuerthapp.platformspecific;

import app.contracts.CountlyEventTracker;

import app.remote.ConfigProvider;

// Assigns injected fields.
public final class FirebaseMessagingServiceInjector {
    public static void setAppConfig(FirebaseMessagingServiceImpl instance, ConfigProvider appConfig) {
        instance.appConfig = appConfig;
    }
    public static void setCountlyHelper(FirebaseMessagingServiceImpl instance, CountlyEventTracker countlyHelper) {
        instance.countlyHelper = countlyHelper;
    }

}
