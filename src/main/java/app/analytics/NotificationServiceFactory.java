/*
 * Dagger factory for NotificationServiceImpl: get() constructs the service with no arguments, then
 * hands a Context from the ctx provider to NotificationServiceInjector.setContext before returning
 * it. Each call produces a new service.
 */
package app.analytics;

import android.content.Context;

import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceImpl;
import com.welsaza.android.sylarix.wuerthapp.platformspecific.NotificationServiceInjector;

public final class NotificationServiceFactory implements dagger.internal.Factory<NotificationServiceImpl> {

    /**
     * Supplies the Context for get(); it is asked once for every instance created.
     */
    private final javax.inject.Provider<Context> ctx;

    public NotificationServiceFactory(javax.inject.Provider<Context> ctx) {
        this.ctx = ctx;
    }

    public static NotificationServiceFactory create(javax.inject.Provider<Context> ctx) {
        return new NotificationServiceFactory(ctx);
    }

    /**
     * Makes the service only; callers using this directly must pass a context themselves.
     */
    public static NotificationServiceImpl newInstance() {
        NotificationServiceImpl instance = new NotificationServiceImpl();
        return instance;
    }

    /**
     * The context is injected after construction. An instance taken from newInstance() alone has
     * no context until setContext runs.
     */
    @Override public NotificationServiceImpl get() {
        NotificationServiceImpl instance = newInstance();
        NotificationServiceInjector.setContext(instance, ctx.get());
        return instance;
    }
}
