/*
 * Dagger factory for QuotationHelper. get() takes a ThemeColors from the injected provider and
 * passes it to createHelper. The static create and createHelper methods let a component build the
 * factory or a helper directly.
 */
package app.shop;

import app.contracts.ThemeColors;

public final class QuotationHelperProvider implements dagger.internal.Factory<QuotationHelper> {
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  public QuotationHelperProvider(javax.inject.Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static QuotationHelperProvider create(javax.inject.Provider<ThemeColors> themeColorsProvider) {
    return new QuotationHelperProvider(themeColorsProvider);
  }

  public static QuotationHelper createHelper(ThemeColors repository) {
    return new QuotationHelper(repository);
  }

  @Override
  public QuotationHelper get() {
    // Builds a new helper on every call; this factory caches nothing.
    return createHelper(themeColorsProvider.get());
  }
}
