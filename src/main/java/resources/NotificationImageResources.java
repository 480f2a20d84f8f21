package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Image resource ids of the notifications, read from R.
 */
public final class NotificationImageResources {

    public static final int largeIcon = R.drawable.notification_large_icon;
}
