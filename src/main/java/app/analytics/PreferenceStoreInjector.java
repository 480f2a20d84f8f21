/*
 * Sets PreferenceStore's package-private context field on an instance that is already built.
 */
package app.analytics;

import android.content.Context;

public final class PreferenceStoreInjector {
    public static void injectContext(PreferenceStore instance, Context context) {
        instance.context = context;
    }
}
