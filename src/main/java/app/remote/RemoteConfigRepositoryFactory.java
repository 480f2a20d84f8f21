/*
 * Dagger factory for RemoteConfigRepository. It holds providers for the API client, secure storage
 * and device info, resolves all three on each get and passes them to the constructor, so every get
 * builds a new repository. create and newInstance offer the same steps without an existing factory
 * instance.
 */
package app.remote;

import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<SecureStorage> prefsProvider;

  private final Provider<DeviceInfo> appInfoProvider;

  public RemoteConfigRepositoryFactory(
      Provider<ApiClient> apiProvider,
      Provider<SecureStorage> prefsProvider,
      Provider<DeviceInfo> appInfoProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // Provider order must match the constructor: API client, storage, device info.
    return newInstance(apiProvider.get(), prefsProvider.get(), appInfoProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(
      Provider<ApiClient> apiProvider,
      Provider<SecureStorage> prefsProvider,
      Provider<DeviceInfo> appInfoProvider) {
    return new RemoteConfigRepositoryFactory(apiProvider, prefsProvider, appInfoProvider);
  }

  public static RemoteConfigRepository newInstance(
      ApiClient api, SecureStorage prefs, DeviceInfo appInfo) {
    return new RemoteConfigRepository(api, prefs, appInfo);
  }
}
