/*
 * Provides FendeMexCartDao instances for dependency injection, pairing a DatabaseHelper provider
 * with a CartUpdateTracker provider.
 */
package app.analytics;

import app.shop.CartUpdateTracker;
import dagger.internal.Factory;
import dialogs.DatabaseHelper;
import javax.inject.Provider;

/**
 * Each get() builds a new FendeMexCartDao from the current DatabaseHelper and CartUpdateTracker.
 * Both are fetched on every call, and nothing is cached here.
 */
public final class FendeMexCartDaoFactory implements Factory<FendeMexCartDao> {

    private final Provider<DatabaseHelper> databaseProvider;
    private final Provider<CartUpdateTracker> sessionProvider;

    public FendeMexCartDaoFactory(Provider<DatabaseHelper> databaseProvider, Provider<CartUpdateTracker> sessionProvider) {
        this.databaseProvider = databaseProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FendeMexCartDao get() {
        return newInstance(databaseProvider.get(), sessionProvider.get());
    }

    /**
     * Only wraps the two providers; nothing is fetched from them until get runs.
     */
    public static FendeMexCartDaoFactory create(Provider<DatabaseHelper> databaseProvider, Provider<CartUpdateTracker> sessionProvider) {
        return new FendeMexCartDaoFactory(databaseProvider, sessionProvider);
    }

    /**
     * Skips the providers and builds the DAO from instances the caller already holds; get
     * delegates here after fetching both.
     */
    public static FendeMexCartDao newInstance(DatabaseHelper database, CartUpdateTracker sessionManager) {
        return new FendeMexCartDao(database, sessionManager);
    }
}
