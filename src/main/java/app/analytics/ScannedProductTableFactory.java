/*
 * Dagger factory for ScannedProductTable: each get call takes a DatabaseHelper from the provider
 * and builds a new table object, and the static create and newInstance methods give the same
 * construction without an instance.
 */
package app.analytics;

import dialogs.DatabaseHelper;

public final class ScannedProductTableFactory implements dagger.internal.Factory<ScannedProductTable> {
  private final javax.inject.Provider<DatabaseHelper> openHelperProvider;

  public ScannedProductTableFactory(javax.inject.Provider<DatabaseHelper> openHelperProvider) {
    this.openHelperProvider = openHelperProvider;
  }

  public static ScannedProductTableFactory create(
          javax.inject.Provider<DatabaseHelper> openHelperProvider) {
    return new ScannedProductTableFactory(openHelperProvider);
  }

  public static ScannedProductTable newInstance(DatabaseHelper openHelper) {
    return new ScannedProductTable(openHelper);
  }

  @Override
  public ScannedProductTable get() {
    return newInstance(openHelperProvider.get());
  }
}
