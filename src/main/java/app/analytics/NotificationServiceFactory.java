package app.analytics;

import android.content.Context;

import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceImpl;
import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceInjector;

public final class NotificationServiceFactory implements ve.c_2<NotificationServiceImpl> {

    private final xg.a_2<Context> ctx;

    public NotificationServiceFactory(xg.a_2<Context> ctx) {
        this.ctx = ctx;
    }

    public static NotificationServiceFactory create(xg.a_2<Context> ctx) {
        return new NotificationServiceFactory(ctx);
    }

    public static NotificationServiceImpl newInstance() {
        NotificationServiceImpl instance = new NotificationServiceImpl();
        return instance;
    }

    /**
     * The context is injected after construction. An instance taken from newInstance() alone has
     * no context until injectContext runs.
     */
    @Override public NotificationServiceImpl get() {
        NotificationServiceImpl instance = newInstance();
        NotificationServiceInjector.injectContext(instance, ctx.get());
        return instance;
    }
}
