package app.analytics;

import android.content.Context;

/**
 * Each get() builds a new LocaleNames from the current context. newInstance builds one without a
 * factory.
 */
public final class LocaleNamesFactory implements ve.c_2<LocaleNames> {
    private final xg.a_2<Context> contextProvider;

    public LocaleNamesFactory(xg.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LocaleNamesFactory create(xg.a_2<Context> contextProvider) {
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
