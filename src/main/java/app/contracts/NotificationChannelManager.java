package app.contracts;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Schedules notifications and checks or deletes notification channels, with a shared map of
 * default channel settings.
 */
public interface NotificationChannelManager {

    /**
     * The map is immutable and holds only strings, so the priority is stored as the text "0";
     * callers must parse it back to an int.
     */
    public static Map<String,String> channelDefaults = ImmutableMap.of(
            "channelId", "general_channel",
            "channelName", "notification_channel_automatic_name",
            "channelDescription", "notification_channel_automatic_description",
            "channelPriority", Integer.toString(0)
    );

    public void scheduleNotification(String program, String bonusBookProduct, int efficiency, String bonus_book_package, Map<String, String> programDetail);

    public void checkChannelEnabled(String channelId, ChannelCallback cb);

    public void deleteChannel(String channelId);

    /**
     * Reports through the callback whether the channel is enabled.
     */
    public static interface ChannelCallback {
        public void onResult(boolean success);
    }


}
