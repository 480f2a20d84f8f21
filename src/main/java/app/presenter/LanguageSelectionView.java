package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Presenter contract for loading display items and handling taps.
 * Implemented by LanguagesPresenter, which lists supported languages and stores the chosen one.
 */
public interface LanguageSelectionView extends PresenterLifecycle {
    void loadLanguages();

    void onLanguageSelected(DisplayItem displayItem);
}
