/*
 * Builds QuotationApiImpl for Dagger from three providers. They are resolved in the order
 * ApiClient, QuotationHelper, SecureStorage each time get() runs, and every call yields a new
 * instance.
 */
package app.remote;

import app.contracts.SecureStorage;

import app.shop.QuotationHelper;

public final class QuotationApiFactory implements dagger.internal.Factory<QuotationApiImpl> {
    private final javax.inject.Provider<ApiClient> clientProvider;
    /**
     * Supplies the QuotationHelper, which goes to the QuotationApiImpl constructor as its second
     * argument.
     */
    private final javax.inject.Provider<QuotationHelper> presenterProvider;
    /**
     * Supplies the SecureStorage, which newInstance passes on as its third argument, named
     * preferences.
     */
    private final javax.inject.Provider<SecureStorage> settingsProvider;

    public QuotationApiFactory(javax.inject.Provider<ApiClient> clientProvider, javax.inject.Provider<QuotationHelper> presenterProvider, javax.inject.Provider<SecureStorage> settingsProvider) {
        this.clientProvider = clientProvider;
        this.presenterProvider = presenterProvider;
        this.settingsProvider = settingsProvider;
    }

    public static QuotationApiFactory create(javax.inject.Provider<ApiClient> clientProvider, javax.inject.Provider<QuotationHelper> presenterProvider, javax.inject.Provider<SecureStorage> settingsProvider) {
        return new QuotationApiFactory(clientProvider, presenterProvider, settingsProvider);
    }

    public static QuotationApiImpl newInstance(ApiClient client, QuotationHelper presenter, SecureStorage preferences) {
        return new QuotationApiImpl(client, presenter, preferences);
    }

    @Override
    public QuotationApiImpl get() {
        return newInstance(clientProvider.get(), presenterProvider.get(), settingsProvider.get());
    }
}
