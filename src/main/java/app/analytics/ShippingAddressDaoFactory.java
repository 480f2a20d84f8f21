/*
 * Dagger factory for ShippingAddressDao: each get() call takes a DatabaseHelper from the provider
 * and passes it to the constructor, returning a new DAO every time.
 */
package app.analytics;

import dialogs.DatabaseHelper;

public final class ShippingAddressDaoFactory implements dagger.internal.Factory<ShippingAddressDao> {

    private final javax.inject.Provider<DatabaseHelper> dbProvider;

    public ShippingAddressDaoFactory(javax.inject.Provider<DatabaseHelper> dbProvider) {
        this.dbProvider = dbProvider;
    }

    public static ShippingAddressDaoFactory create(javax.inject.Provider<DatabaseHelper> dbProvider) {
        return new ShippingAddressDaoFactory(dbProvider);
    }

    /**
     * Builds a DAO from a helper the caller already holds, with no provider involved.
     */
    public static ShippingAddressDao newInstance(DatabaseHelper databaseHelper) {
        ShippingAddressDao instance = new ShippingAddressDao(databaseHelper);
        return instance;
    }

    @Override public ShippingAddressDao get() {
        ShippingAddressDao instance = newInstance(dbProvider.get());
        return instance;
    }
}
