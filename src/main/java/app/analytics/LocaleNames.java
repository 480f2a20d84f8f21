/*
 * Turns ISO codes into readable names. A country code gets the platform's display name in the
 * default locale, with a translated resource as fallback. A language code is named in that
 * language itself, with its first letter in upper case.
 */
package app.analytics;

import android.content.Context;

import java.util.Locale;

import app.contracts.ValueResolver;
import app.shop.Localizer;
import javax.inject.Inject;

public class LocaleNames implements ValueResolver {
    private Context context;

    @Inject
    public LocaleNames(Context context) {
        this.context = context;
    }

    @Override
    public String getString(String countryIso) {
       final Locale locale = Locale.getDefault();
       final String countryName = new Locale("", countryIso).getDisplayCountry(locale);
       // No display name known to the platform: fall back to the translated resource, if any
       if (countryName.equals(countryIso)) {
          // The resource key is the lower-cased code with dashes turned into underscores, so
          // "DE-AT" becomes "country_de_at". If Localizer.translate returns the key unchanged, the
          // code counts as untranslated and the raw ISO code is returned.
          final String key = "country_"+countryIso.toLowerCase(Locale.getDefault()).replace("-", "_");
          final String result = Localizer.translate(key);
          if (key.equals(result)) {
             return countryIso;
          } else {
             return result;
          }
       }
       return countryName;
    }

    @Override
    public String resolve(String lang, String country) {
        Locale locale = new Locale(lang, country);
        String name = locale.getDisplayLanguage(locale);

        // Upper-cases only the first character, using that language's own casing rules. The
        // display name must not be empty, because substring(0, 1) throws on an empty string.
        return String.valueOf(name.substring(0, 1).toUpperCase(locale))+
                name.substring(1);
    }
}
