/*
 * Writes the service's package-private context field directly, so this class must stay in that
 * package.
 */
package com.welsaza.android.sylarix.wuerthapp.platformspecific;

import android.content.Context;

// Assigns injected fields.
public final class NotificationServiceInjector {
    public static void setContext(NotificationServiceImpl instance, Context context) {
        instance.context = context;
    }
}
