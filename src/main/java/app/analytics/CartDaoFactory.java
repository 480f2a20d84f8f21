/*
 * Supplies CartDao instances for dependency injection. Each get pulls a DatabaseHelper from the
 * provider and builds a new CartDao, so no instance is shared between calls.
 */
package app.analytics;

import dagger.internal.Factory;
import dialogs.DatabaseHelper;
import javax.inject.Provider;

public final class CartDaoFactory implements Factory<CartDao> {

    private final Provider<DatabaseHelper> databaseProvider;

    public CartDaoFactory(Provider<DatabaseHelper> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CartDao get() {
        return newInstance(databaseProvider.get());
    }

    public static CartDaoFactory create(Provider<DatabaseHelper> databaseProvider) {
        return new CartDaoFactory(databaseProvider);
    }

    /**
     * Builds a CartDao directly from a helper the caller already holds.
     */
    public static CartDao newInstance(DatabaseHelper database) {
        return new CartDao(database);
    }
}
