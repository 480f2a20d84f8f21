/*
 * Schedules, checks, cancels and shows local notifications. scheduleNotification puts the message,
 * deeplink and channel settings into a broadcast intent and sets an alarm for it. When the alarm
 * fires, NotificationReceiver reads them back and calls showNotification, which creates the
 * channel and posts the notification. Request code, component and package are fixed, so pending
 * alarms differ only by action, and checkChannelEnabled and deleteChannel look them up by action.
 */
package com.welsaza.android.sylarix.wuerthapp.platformspecific;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.contracts.NotificationChannelManager;

import app.shop.Localizer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dagger.android.DaggerBroadcastReceiver;
import dagger.android.DaggerService;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

import resources.NotificationImageResources;
import resources.NotificationResources;
import resources.NotificationStringResources;

public class NotificationServiceImpl extends DaggerService implements NotificationChannelManager {
    @Inject
    public NotificationServiceImpl() {
    }


    @Inject
    Context context;

    /**
     * Does nothing below API 26, where channels do not exist. A channelPriority of 1 maps to high
     * importance and any other number to default; a missing or non-numeric value makes parseInt
     * throw.
     */
    private void createChannel(Context context, Map<String, String> config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = Localizer.translate(config.get("channelName"));
            String channelDescription = Localizer.translate(config.get("channelDescription"));
            int priority;
            if(Integer.parseInt(config.get("channelPriority")) == 1) {
                priority = NotificationManager.IMPORTANCE_HIGH;
            } else {
                priority = NotificationManager.IMPORTANCE_DEFAULT;
            }
            NotificationChannel channel = new NotificationChannel(config.get("channelId"), channelName, priority);
            channel.setDescription(channelDescription);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void scheduleNotification(String action, String notificationString, int delay, String deeplink, Map<String, String> channelConfig) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Gson gson = new GsonBuilder().create();

        // When PendingIntents are matched, only action, component and package tell these intents
        // apart; extras do not.
        Intent alarmIntent = new Intent(action, null, context, NotificationReceiver.class);

        alarmIntent.setPackage(context.getPackageName());
        alarmIntent.putExtra("notification_message", notificationString);
        alarmIntent.putExtra("deeplink", deeplink);
        // The channel map travels as a JSON string, and NotificationReceiver parses it back.
        alarmIntent.putExtra("channel_config", gson.toJson(channelConfig));

        // With FLAG_UPDATE_CURRENT, an existing PendingIntent for this action takes the new
        // extras.
        PendingIntent notifyIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // delay is in seconds and is widened to long before the multiply, so 60 becomes 60000 ms
        // without int overflow. RTC does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delay * 1000L, notifyIntent);
    }

    @Override
    public void checkChannelEnabled(String action, NotificationChannelManager.ChannelCallback callback) {
        Intent alarmIntent = new Intent(action, null, context, NotificationReceiver.class);

        alarmIntent.setPackage(context.getPackageName());

        // FLAG_NO_CREATE returns null instead of creating an intent, so the callback reports
        // whether a PendingIntent for this action currently exists.
        PendingIntent notifyIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        callback.onResult(notifyIntent != null);
    }

    @Override
    public void deleteChannel(String action) {
        Intent alarmIntent = new Intent(action, null, context, NotificationReceiver.class);

        alarmIntent.setPackage(context.getPackageName());

        PendingIntent notifyIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if(notifyIntent != null) {
            // Both the PendingIntent and the alarm are cancelled, so the alarm cannot fire and a
            // later FLAG_NO_CREATE lookup finds nothing.
            notifyIntent.cancel();
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(notifyIntent);
        }
    }

    public void showNotification(String message, String deeplink, Map<String, String> channelConfig) {
        createChannel(context, channelConfig);

        PendingIntent pendingIntent = null;
        // Without a deeplink the content intent stays null, so tapping the notification opens
        // nothing.
        if(deeplink != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
            intent.setPackage(context.getPackageName());

            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }

        int priority;
        // Repeats the channel priority mapping for NotificationCompat, which uses this value on
        // versions without channels.
        if(Integer.parseInt(channelConfig.get("channelPriority")) == 1) {
            priority = NotificationCompat.PRIORITY_HIGH;
        } else {
            priority = NotificationCompat.PRIORITY_DEFAULT;
        }

        Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), NotificationImageResources.largeIcon);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelConfig.get("channelId"))
                .setSmallIcon(NotificationResources.smallIcon)
                .setLargeIcon(largeIconBitmap)
                .setContentTitle(context.getString(NotificationStringResources.appName))
                .setContentIntent(pendingIntent)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setVisibility(2)
                .setPriority(priority)
                .setAutoCancel(true);

        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The millisecond clock, truncated to int, is used as the id, so notifications posted at
        // different times do not replace each other.
        notifyMgr.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Broadcast target of the scheduled alarms; it turns the intent extras back into a
     * showNotification call on the injected service.
     */
    public static class NotificationReceiver extends DaggerBroadcastReceiver {

        @Inject
        NotificationServiceImpl service;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The Dagger superclass injects service here, so this call must come before service is
            // used.
            super.onReceive(context, intent);
            Gson gson = new GsonBuilder().create();
            String message = intent.getStringExtra("notification_message");
            String deeplink = intent.getStringExtra("deeplink");
            // TypeToken keeps the generic Map<String, String> type that Gson needs to rebuild the
            // map.
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            Map<String, String> channelConfig = gson.fromJson(intent.getStringExtra("channel_config"), type);

            service.showNotification(message, deeplink, channelConfig);
        }
    }
}
