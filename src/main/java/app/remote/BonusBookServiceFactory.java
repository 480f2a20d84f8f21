/*
 * Builds BonusBookServiceImpl instances for dependency injection. get takes a fresh ApiClient and
 * SecureStorage from the two providers on every call and hands them to newInstance, which calls
 * the constructor directly. The static create and newInstance methods let callers either keep a
 * factory around or build an instance from values they already hold.
 */
package app.remote;

import app.contracts.SecureStorage;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BonusBookServiceFactory implements Factory<BonusBookServiceImpl> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public BonusBookServiceFactory(Provider<ApiClient> apiClientProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.apiClientProvider = apiClientProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static BonusBookServiceFactory create(Provider<ApiClient> apiClientProvider,
      Provider<SecureStorage> secureStorageProvider) {
    return new BonusBookServiceFactory(apiClientProvider, secureStorageProvider);
  }

  public static BonusBookServiceImpl newInstance(ApiClient apiClient, SecureStorage secureStorage) {
    return new BonusBookServiceImpl(apiClient, secureStorage);
  }

  @Override
  public BonusBookServiceImpl get() {
    return newInstance(apiClientProvider.get(), secureStorageProvider.get());
  }
}
