/*
 * Dagger factory for CartUpdateTracker. get() asks its provider for a SecureStorage on every call
 * and builds a new tracker, while newInstance builds one directly from the storage it is given.
 */
package app.shop;

import app.contracts.SecureStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartUpdateTracker_Factory implements Factory<CartUpdateTracker> {
  private final Provider<SecureStorage> preferencesProvider;

  public CartUpdateTracker_Factory(Provider<SecureStorage> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static CartUpdateTracker_Factory create(
      Provider<SecureStorage> preferencesProvider) {
    return new CartUpdateTracker_Factory(preferencesProvider);
  }

  public static CartUpdateTracker newInstance(SecureStorage preferences) {
    return new CartUpdateTracker(preferences);
  }

  @Override
  public CartUpdateTracker get() {
    return newInstance(preferencesProvider.get());
  }
}
