package app.shop;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

/**
 * Interface for views which change their content by the selection of the company from the config loading.
 */
public interface CompanySelectionView
{
  /**
   * The presenter handles the listener's call by applying the language and company, then emitting
   * true.
   */
  void showLanguageDialog(List<DisplayItem> languages, String companyCode, String message, String cancel, CompanySelectionPresenter.LanguageChoiceListener listener);
  void refreshView();
  void reloadCompany();
}
