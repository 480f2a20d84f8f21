package app.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Builds a new requester on each get(), reading all three providers at that moment.
 */
public final class PermissionRequesterFactory implements ve.c_2<PermissionRequester> {
    private final xg.a_2<ActivityResultRegistry> registryProvider;
    private final xg.a_2<Activity> activityProvider;
    private final xg.a_2<Context> contextProvider;

    public PermissionRequesterFactory(xg.a_2<ActivityResultRegistry> registryProvider, xg.a_2<Activity> activityProvider, xg.a_2<Context> contextProvider) {
        this.registryProvider = registryProvider;
        this.activityProvider = activityProvider;
        this.contextProvider = contextProvider;
    }

    public static PermissionRequesterFactory create(xg.a_2<ActivityResultRegistry> registryProvider, xg.a_2<Activity> activityProvider, xg.a_2<Context> contextProvider) {
        return new PermissionRequesterFactory(registryProvider, activityProvider, contextProvider);
    }

    /**
     * Lets callers build a requester without a factory instance. The requester keeps the given
     * Activity in a final field.
     */
    public static PermissionRequester createRequester(ActivityResultRegistry registry, Activity activity, Context context) {
        return new PermissionRequester(registry, activity, context);
    }

    @Override
    public PermissionRequester get() {
        return createRequester(registryProvider.get(), activityProvider.get(), contextProvider.get());
    }
}
