/*
 * Dagger factory that builds a new BranchDao on each get() from the DatabaseHelper its provider
 * supplies. The static create and createDao methods let component code build the factory or a dao
 * directly.
 */
package app.analytics;

import dialogs.DatabaseHelper;

public final class BranchDaoFactory implements dagger.internal.Factory<BranchDao> {
    private final javax.inject.Provider<DatabaseHelper> helperProvider;

    public BranchDaoFactory(javax.inject.Provider<DatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static BranchDaoFactory create(javax.inject.Provider<DatabaseHelper> helperProvider) {
        return new BranchDaoFactory(helperProvider);
    }

    public static BranchDao createDao(DatabaseHelper helper) {
        return new BranchDao(helper);
    }

    @Override
    public BranchDao get() {
        return createDao(helperProvider.get());
    }
}
