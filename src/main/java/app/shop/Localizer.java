package app.shop;

import app.contracts.SecureStorage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Localizer
{
  /**
   * Both fields are set together in setup. getLocaleCode reads preferences only when a translator
   * exists.
   */
  private static TranslationListener translator;
  private static SecureStorage preferences;

  /**
   * Formats the current number system to fit the local currency formatting rules.
   *
   * @param currency The currency to take the format from.
   * @return The formatted number system and currency symbol.
   */
  public static NumberFormat formatCurrency(String currency)
  {
    //Guarantee the correct number format for each currency
    NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
    // A null currency or an unknown code leaves the amounts formatted without any symbol.
    String symbol = "";

    if (currency != null)
    {
      try
      {
        // Currency.getInstance throws IllegalArgumentException for codes that are not ISO 4217.
        Currency currencyObject = Currency.getInstance(currency);
        symbol = currencyObject.getSymbol(Locale.getDefault());
      }
      catch (IllegalArgumentException e)
      {
        e.printStackTrace();
      }
    }

    // This cast assumes the default locale's currency instance is a DecimalFormat.
    DecimalFormat numberFormatDecimal = (DecimalFormat) numberFormat;
    DecimalFormatSymbols symbols = numberFormatDecimal.getDecimalFormatSymbols();

    // getDecimalFormatSymbols returns a copy, so the changed symbols must be set back to take
    // effect.
    symbols.setCurrencySymbol(symbol);
    numberFormatDecimal.setDecimalFormatSymbols(symbols);

    return numberFormat;
  }

  /**
   * Tries to find the specified key in the bundle of the default locale, then in the English and the German bundle.
   * If this also fails, the key will be returned.
   *
   * @param key The key which should be translated.
   *
   * @return The value of the first bundle containing the key. Or the input key, if no corresponding value could be
   * found.
   */
  private static String lookupBundle(String key)
  {
    // The lookup order is the default locale, then en_US, then de_DE, and finally the key itself.
    ResourceBundle bundle = ResourceBundle.getBundle("strings", Locale.getDefault());

    try
    {
      return bundle.getString(key);
    }
    catch (MissingResourceException e1)
    {
      bundle = ResourceBundle.getBundle("strings", new Locale("en", "US"));

      try
      {
        return bundle.getString(key);
      }
      catch (MissingResourceException e2)
      {
        bundle = ResourceBundle.getBundle("strings", new Locale("de", "DE"));

        try
        {
          return bundle.getString(key);
        }
        catch (MissingResourceException e3)
        {
          return key;
        }
      }
    }
  }

  private static String getLocaleCode()
  {
    // An empty stored locale falls back to the device's language and country, for example "de_DE".
    String locale = preferences.get("preferences_app_locale", "");

    if (locale.length() == 0)
    {
      Locale def = Locale.getDefault();

      locale = def.getLanguage() + "_" + def.getCountry();
    }

    return locale;
  }

  /**
   * Gets the string from the translation service.
   *
   * @param key The key for the string.
   *
   * @return The localized string from the service.
   */
  public static String getString(String key)
  {
    // Without a translator, getString falls back to the bundles, whereas translate returns the
    // bare key.
    if (translator != null)
    {
      return translator.translate(key, getLocaleCode());
    }
    else {
      return lookupBundle(key);
    }
  }

  /**
   * Gets the string from the translation service, or the key if no service is set.
   *
   * @param key The key for the string.
   *
   * @return The localized string from the service.
   */
  public static String translate( String key )
  {
    if ( null == translator )
      return key;

    return translator.translateFallback( key, getLocaleCode() );
  }

  /**
   * Compiles a company name into the string.
   *
   * @param value The string which should be translated.
   *
   * @return The issued string with replaced wildcard.
   */
  public static String replaceCompanyName(String value)
  {
    if (value.contains("##company##"))
    {
      // Every occurrence of the placeholder is replaced with the translated app name.
      return value.replace("##company##", getString("app_name"));
    }
    else
    {
      return value;
    }
  }

  public static void setup(TranslationListener translations, SecureStorage secureStorage)
  {
    translator = translations;
    preferences = secureStorage;
  }
}
