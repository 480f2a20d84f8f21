/*
 * Sets the context field of an existing WebServiceClient to the given Context.
 */
package app.analytics;

import android.content.Context;

public final class ContextInjector {
    public static void injectContext(WebServiceClient instance, Context obj) {
        instance.context = obj;
    }
}
