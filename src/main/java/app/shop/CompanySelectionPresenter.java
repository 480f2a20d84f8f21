package app.shop;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.DisplayItem;

import app.contracts.SecureStorage;
import app.mapping.DisplayItemMapper;
import app.remote.ConfigProvider;
import app.remote.ShoppingCartService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import javax.inject.Inject;

/**
 * The presenter between the company selection configuration loading and company selection view.
 */
public class CompanySelectionPresenter implements CompanySelectionContract
{
  private final TranslationListener translator;
  private final CompanySelectionView view;
  private final ShoppingCartService sessionService;
  private final SecureStorage preferences;
  private final ConfigProvider companyService;
  private final DisplayItemMapper languageMapper;

  /**
   * Creates an instance of the presenter.
   * @param view The view.
   * @param preferences The preferences.
   * @param companyService The configuration service.
   * @param translator The translation service.
   * @param sessionService The session service.
   * @param languageMapper Maps language codes to display item.
   */
  @Inject
  public CompanySelectionPresenter(CompanySelectionView view,
                                   SecureStorage preferences,
                                   ConfigProvider companyService,
                                   TranslationListener translator,
                                   ShoppingCartService sessionService,
                                   DisplayItemMapper languageMapper)
  {
    this.view = view;
    this.preferences = preferences;
    this.companyService = companyService;
    this.translator = translator;
    this.sessionService = sessionService;
    this.languageMapper = languageMapper;
  }

  /**
   * The view's language dialog calls this with the chosen locale and company code.
   */
  public interface LanguageChoiceListener
  {
    void onChosen(String locale, String companyCode);
  }

  @Override
  public void selectCompany(String companyCode)
  {
    // The old code is read before it is overwritten, so the session service sees both companies.
    String oldCompany = preferences.get("preferences_company_code", "");

    sessionService.showWeight(oldCompany, companyCode);

    // The company change is reported before the config lookup and before either preference is
    // written.
    ConfigResponse.CompanyConfig companyConfig = companyService.getCompanyConfig(companyCode);

    preferences.put("preferences_company_code", companyCode);
    preferences.put("preferences_default_locale", companyConfig.getDefaultShopLocale());
  }

  /**
   * Method for picking a language for the user choice.
   * @param emitter The emitter of the current observable.
   * @param selection The language selection.
   * @param companyCode The current company code.
   */
  private void onLanguageChosen(ObservableEmitter emitter, String selection, String companyCode)
  {
    applyLanguage(selection, companyCode);

    if (!emitter.isDisposed())
    {
      emitter.onNext(true);
    }
  }

  /**
   * Checks the currently loaded language and either show a dialog or change the language automatically.
   * @param companyCode The new company to check.
   * @param emitter The current state of the observer.
   * @throws Throwable The language loading crashed.
   */
  private void checkLanguage(String companyCode, ObservableEmitter emitter) throws Throwable
  {
    ConfigResponse.CompanyConfig companyConfig = companyService.getCompanyConfig(companyCode);
    List<String> available = extractLanguages(companyConfig.getSupportedLanguages());
    // This uses the same device-locale fallback as Localizer.getLocaleCode.
    String loadedLocale = preferences.get("preferences_app_locale", "");

    if (loadedLocale.length() == 0)
    {
      Locale def = Locale.getDefault();

      loadedLocale = def.getLanguage() + "_" + def.getCountry();
    }

    // The dialog is also skipped when any available locale starts with the language part. The last
    // match is stored, even over an exact match: "de_DE" with ["de_DE", "de_AT"] stores "de_AT".
    boolean languageNeedsDialog = !available.contains(loadedLocale);
    String subLanguage = loadedLocale.split("_")[0];

    for (String other : available)
    {
      if (other.startsWith(subLanguage))
      {
        preferences.put("preferences_app_locale", other);

        languageNeedsDialog = false;
      }
    }

    translator.onLoadFailed();

    if (!languageNeedsDialog)
    {
      // In this branch the company is switched right away. In the dialog branch, the switch waits
      // for the user's choice in applyLanguage.
      selectCompany(companyCode);

      sessionService.refreshCart();
      view.refreshView();

      if (!emitter.isDisposed())
      {
        emitter.onNext(true);
      }
    }
    else
    {
      // An empty or null language list shows the dialog with no entries.
      List<DisplayItem> displayItems = languageMapper.apply(available);

      view.showLanguageDialog(
        displayItems, companyCode, Localizer.getString("company_selection_available_language"),
        Localizer.getString("STR_Cancel"),
        (locale, company) -> onLanguageChosen(emitter, locale, company));
    }
  }

  /**
   * Applies the given locale.
   * @param locale The locale to change to.
   * @param companyCode The current company.
   */
  private void applyLanguage(String locale, String companyCode)
  {
    // The change is reported before the new locale is stored, with the device language as the
    // second argument.
    sessionService.showRow(locale, Locale.getDefault().getLanguage());
    selectCompany(companyCode);

    preferences.put("preferences_app_locale", locale);

    sessionService.refreshCart();
    translator.onLoadFailed();

    view.refreshView();
    view.reloadCompany();
  }

  @Override
  public List<String> extractLanguages(List<ConfigResponse.SupportedLanguage> supportedLanguages)
  {
    List<String> locales = new ArrayList<>();

    // A null list yields an empty list.
    if (supportedLanguages != null)
    {
      for (ConfigResponse.SupportedLanguage language : supportedLanguages)
      {
        locales.add(language.getLanguage());
      }
    }

    return locales;
  }

  @Override
  public Observable<Boolean> loadLanguages(String companyCode)
  {
    return Observable.create(emitter -> checkLanguage(companyCode, emitter));
  }
}
