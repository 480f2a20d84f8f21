package app.remote;

import app.contracts.SecureStorage;

import ve.c_2;
import xg.a_2;

/**
 * Creates a new BonusBookServiceImpl on each get(), reading both providers every time.
 */
public final class BonusBookServiceFactory implements c_2<BonusBookServiceImpl> {
  private final a_2<ApiClient> apiClientProvider;

  private final a_2<SecureStorage> secureStorageProvider;

  public BonusBookServiceFactory(a_2<ApiClient> apiClientProvider,
      a_2<SecureStorage> secureStorageProvider) {
    this.apiClientProvider = apiClientProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static BonusBookServiceFactory create(a_2<ApiClient> apiClientProvider,
      a_2<SecureStorage> secureStorageProvider) {
    return new BonusBookServiceFactory(apiClientProvider, secureStorageProvider);
  }

  public static BonusBookServiceImpl newInstance(ApiClient apiClient, SecureStorage secureStorage) {
    return new BonusBookServiceImpl(apiClient, secureStorage);
  }

  @Override
  public BonusBookServiceImpl get() {
    // The argument order must match newInstance: API client first, then secure storage.
    return newInstance(apiClientProvider.get(), secureStorageProvider.get());
  }
}
