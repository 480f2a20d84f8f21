/*
 * Push message service. Incoming Firebase messages are decoded as Countly push messages and shown
 * as notifications; tapping one opens a URI built from the market scheme. Refreshed tokens are
 * passed to CountlyPush. The config provider and the Countly tracker are injected in onCreate.
 */
package com.welsaza.android.sylarix.wuerthapp.platformspecific;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.shop.AppConfig;

import app.contracts.CountlyEventTracker;

import app.remote.ConfigProvider;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.messaging.CountlyPush;

import resources.NotificationResources;

import dagger.android.AndroidInjection;

public class FirebaseMessagingServiceImpl extends FirebaseMessagingService {

    @Inject
    ConfigProvider appConfig;

    @Inject
    CountlyEventTracker countlyHelper;


    @Override
    public void onCreate() {

        // Injection runs before super.onCreate so both fields are set before any message or token
        // callback uses them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        new StringBuilder().append("got new message: ").append(remoteMessage.getData());

        if (!Countly.sharedInstance().isInitialized()) {
            // Runs only while the Countly SDK is not initialized, and passes the current company's
            // Countly app key and server URL.
            countlyHelper.showError(appConfig.getCurrentCompanyConfig().getCountlyAppKey(), appConfig.getCurrentCompanyConfig().getCountlyUrl());
        }

        CountlyPush.Message m = CountlyPush.decodeMessage(remoteMessage.getData());
        String action = AppConfig.getMarket();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action + "://"));
        Boolean result = CountlyPush.displayNotification(getApplicationContext(), m, NotificationResources.smallIcon, intent);
        if (result != null) {
            result.booleanValue();
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        new StringBuilder().append("got new token: ").append(s);
        CountlyPush.onTokenRefresh(s);
    }
}
