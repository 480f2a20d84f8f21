/*
 * Writes the receiver's package-private service field directly, so this class must stay in this
 * package.
 */
package com.welsaza.android.sylarix.wuerthapp.platformspecific;

// Assigns injected fields.
public final class NotificationReceiverInjector {
    public static void setService(NotificationServiceImpl.NotificationReceiver instance, NotificationServiceImpl service) {
        instance.service = service;
    }
}
