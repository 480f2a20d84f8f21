package app.shop;

import app.contracts.SecureStorage;
import di.Provider;
import inject.DependencyProvider;

/**
 * Factory that builds a CartUpdateTracker from the storage supplied by its provider.
 */
public final class CartUpdateTracker_Factory implements Provider<CartUpdateTracker> {
  private final DependencyProvider<SecureStorage> preferencesProvider;

  public CartUpdateTracker_Factory(DependencyProvider<SecureStorage> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static CartUpdateTracker_Factory create(
      DependencyProvider<SecureStorage> preferencesProvider) {
    return new CartUpdateTracker_Factory(preferencesProvider);
  }

  public static CartUpdateTracker newInstance(SecureStorage preferences) {
    return new CartUpdateTracker(preferences);
  }

  @Override
  public CartUpdateTracker get() {
    // The storage is fetched from the provider on every call, and each call creates a new tracker.
    return newInstance(preferencesProvider.get());
  }
}
