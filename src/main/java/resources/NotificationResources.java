package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Drawable resource ids of the notifications and sheets, read from R.
 */
public final class NotificationResources {

    public static final int buttonBackground = R.drawable.button_background;

    public static final int image = R.drawable.notification_image;

    public static final int smallIcon = R.drawable.notification_small_icon;
}
