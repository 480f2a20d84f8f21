package app.analytics;

import dialogs.DatabaseHelper;

/**
 * Each get() builds a new table from the current openHelperProvider value. newInstance builds one
 * without a factory.
 */
public final class ScannedProductTableFactory implements ve.c_2<ScannedProductTable> {
  private final xg.a_2<DatabaseHelper> openHelperProvider;

  public ScannedProductTableFactory(xg.a_2<DatabaseHelper> openHelperProvider) {
    this.openHelperProvider = openHelperProvider;
  }

  public static ScannedProductTableFactory create(
          xg.a_2<DatabaseHelper> openHelperProvider) {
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
