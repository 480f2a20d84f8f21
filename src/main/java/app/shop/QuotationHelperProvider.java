package app.shop;

import app.contracts.ThemeColors;

/**
 * Each call to get() creates a new QuotationHelper with the ThemeColors supplied at that moment.
 */
public final class QuotationHelperProvider implements ve.c_2<QuotationHelper> {
  private final xg.a_2<ThemeColors> themeColorsProvider;

  public QuotationHelperProvider(xg.a_2<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static QuotationHelperProvider create(xg.a_2<ThemeColors> themeColorsProvider) {
    return new QuotationHelperProvider(themeColorsProvider);
  }

  public static QuotationHelper createHelper(ThemeColors repository) {
    return new QuotationHelper(repository);
  }

  @Override
  public QuotationHelper get() {
    return createHelper(themeColorsProvider.get());
  }
}
