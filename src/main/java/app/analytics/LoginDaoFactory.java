/*
 * Supplies LoginDao instances for dependency injection. Each get fetches a DatabaseHelper from the
 * provider and builds a new LoginDao.
 */
package app.analytics;

import dagger.internal.Factory;
import dialogs.DatabaseHelper;
import javax.inject.Provider;

public final class LoginDaoFactory implements Factory<LoginDao> {

    private final Provider<DatabaseHelper> databaseProvider;

    public LoginDaoFactory(Provider<DatabaseHelper> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LoginDao get() {
        return newInstance(databaseProvider.get());
    }

    public static LoginDaoFactory create(Provider<DatabaseHelper> databaseProvider) {
        return new LoginDaoFactory(databaseProvider);
    }

    /**
     * Builds a LoginDao directly from a helper the caller already holds.
     */
    public static LoginDao newInstance(DatabaseHelper database) {
        return new LoginDao(database);
    }
}
