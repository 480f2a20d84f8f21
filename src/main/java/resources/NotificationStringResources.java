package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * String resource ids of the notifications, read from R.
 */
public final class NotificationStringResources {

    public static final int appName = R.string.app_name;
}
