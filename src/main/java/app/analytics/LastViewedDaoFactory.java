/*
 * Dagger factory that builds a new LastViewedDao on each get() from the DatabaseHelper its
 * provider returns at that moment. The static create and createDao methods let component code
 * build the factory or a dao without a provider.
 */
package app.analytics;

import dialogs.DatabaseHelper;

public final class LastViewedDaoFactory implements dagger.internal.Factory<LastViewedDao> {
    private final javax.inject.Provider<DatabaseHelper> helperProvider;

    public LastViewedDaoFactory(javax.inject.Provider<DatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static LastViewedDaoFactory create(javax.inject.Provider<DatabaseHelper> helperProvider) {
        return new LastViewedDaoFactory(helperProvider);
    }

    public static LastViewedDao createDao(DatabaseHelper helper) {
        return new LastViewedDao(helper);
    }

    @Override
    public LastViewedDao get() {
        return createDao(helperProvider.get());
    }
}
