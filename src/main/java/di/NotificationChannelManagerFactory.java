/*
 * Dagger factory for NotificationChannelManager. It keeps the NotificationServiceImpl given at
 * construction and, on each get, passes it through AppModule.provideNotificationChannelManager, so
 * every call returns that same object.
 */
package di;

import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceImpl;
import app.contracts.NotificationChannelManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationChannelManagerFactory implements Factory<NotificationChannelManager> {
    private final NotificationServiceImpl notificationServiceImpl;

    public NotificationChannelManagerFactory(NotificationServiceImpl notificationServiceImpl) {
        this.notificationServiceImpl = notificationServiceImpl;
    }

    @Override
    public NotificationChannelManager get() {
        return provide(notificationServiceImpl);
    }

    public static NotificationChannelManager provide(NotificationServiceImpl notificationServiceImpl) {
        // A null from the module method raises NullPointerException here instead of reaching the
        // requester.
        return Preconditions.checkNotNullFromProvides(AppModule.provideNotificationChannelManager(notificationServiceImpl));
    }
}
