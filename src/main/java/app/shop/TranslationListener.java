/*
 * Source of translations used by Localizer. getString goes through translate and
 * Localizer.translate through translateFallback, each given a locale code such as de_DE. The three
 * on-methods report when loading starts, fails or finishes.
 */
package app.shop;

import com.torlera.core.models.services.TranslationResponse;

public interface TranslationListener
{
  void onLoadStarted();

  void onLoadFailed();

  void onTranslationsLoaded(TranslationResponse response);

  String translate(String key, String locale);

  String translateFallback( String key, String locale );
}
