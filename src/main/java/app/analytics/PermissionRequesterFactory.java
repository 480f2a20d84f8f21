/*
 * Dagger factory that builds a new PermissionRequester on each get(), taking the
 * ActivityResultRegistry, Activity and Context from their providers at that moment. The requester
 * keeps the registry and activity it was built with, so each instance stays tied to whatever those
 * providers returned when get() ran.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;

public final class PermissionRequesterFactory implements dagger.internal.Factory<PermissionRequester> {
    private final javax.inject.Provider<ActivityResultRegistry> registryProvider;
    private final javax.inject.Provider<Activity> activityProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public PermissionRequesterFactory(javax.inject.Provider<ActivityResultRegistry> registryProvider, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<Context> contextProvider) {
        this.registryProvider = registryProvider;
        this.activityProvider = activityProvider;
        this.contextProvider = contextProvider;
    }

    public static PermissionRequesterFactory create(javax.inject.Provider<ActivityResultRegistry> registryProvider, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<Context> contextProvider) {
        return new PermissionRequesterFactory(registryProvider, activityProvider, contextProvider);
    }

    /**
     * Builds a requester directly from ready values without using the providers; get() calls it
     * after resolving all three.
     */
    public static PermissionRequester createRequester(ActivityResultRegistry registry, Activity activity, Context context) {
        return new PermissionRequester(registry, activity, context);
    }

    @Override
    public PermissionRequester get() {
        return createRequester(registryProvider.get(), activityProvider.get(), contextProvider.get());
    }
}
