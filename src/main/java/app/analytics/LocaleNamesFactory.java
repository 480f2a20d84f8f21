/*
 * Dagger factory for LocaleNames: create wraps a Context provider, and each get call takes a
 * Context from it and builds a new LocaleNames; nothing is cached at this level.
 */
package app.analytics;

import android.content.Context;

public final class LocaleNamesFactory implements dagger.internal.Factory<LocaleNames> {
    private final javax.inject.Provider<Context> contextProvider;

    public LocaleNamesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LocaleNamesFactory create(javax.inject.Provider<Context> contextProvider) {
        return new LocaleNamesFactory(contextProvider);
    }

    public static LocaleNames newInstance(Context context) {
        return new LocaleNames(context);
    }

    @Override
    public LocaleNames get() {
        return newInstance(contextProvider.get());
    }
}
