package app.remote;

import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;

import di.Provider;

import inject.DependencyProvider;

/**
 * Each get() builds a new repository, but all of them share the static company-config cache.
 */
public final class RemoteConfigRepositoryFactory implements Provider<RemoteConfigRepository> {
  private final DependencyProvider<ApiClient> apiProvider;

  private final DependencyProvider<SecureStorage> prefsProvider;

  private final DependencyProvider<DeviceInfo> appInfoProvider;

  public RemoteConfigRepositoryFactory(
      DependencyProvider<ApiClient> apiProvider,
      DependencyProvider<SecureStorage> prefsProvider,
      DependencyProvider<DeviceInfo> appInfoProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // All three dependencies are resolved again on every get().
    return newInstance(apiProvider.get(), prefsProvider.get(), appInfoProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(
      DependencyProvider<ApiClient> apiProvider,
      DependencyProvider<SecureStorage> prefsProvider,
      DependencyProvider<DeviceInfo> appInfoProvider) {
    return new RemoteConfigRepositoryFactory(apiProvider, prefsProvider, appInfoProvider);
  }

  /**
   * Constructs the repository directly, without providers.
   */
  public static RemoteConfigRepository newInstance(
      ApiClient api, SecureStorage prefs, DeviceInfo appInfo) {
    return new RemoteConfigRepository(api, prefs, appInfo);
  }
}
