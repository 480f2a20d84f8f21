package app.shop;

import com.torlera.core.models.services.ConfigResponse;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

/**
 * Contract for the company selection, which loads the company configuration.
 */
public interface CompanySelectionContract
{
  /**
   * Selects the company with the specified company code.
   *
   * @param companyCode The code of the company.
   */
  void selectCompany(String companyCode);

  /**
   * Extracts the supported languages from the given config response.
   *
   * @param supportedLanguages The languages as a result of a config request.
   * @return The extracted language codes.
   */
  List<String> extractLanguages(List<ConfigResponse.SupportedLanguage> supportedLanguages);

  /**
   * Method for loading the languages for the shop.
   * @param companyCode The company selection.
   */
  Observable<Boolean> loadLanguages(String companyCode);
}
