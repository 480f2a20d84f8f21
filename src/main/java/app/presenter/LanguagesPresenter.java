/*
 * Lists the company's supported languages as display items sorted by title and saves the user's
 * choice as the app locale. loadLanguages copies each supported language code from the company
 * config into a list. It then maps and sorts that list off the main thread and shows it through
 * the navigator on the main-thread scheduler. onLanguageSelected treats identifier1 as the
 * language code and stores it in the preferences. It then notifies the translation listener, logs
 * the change together with the current default language and puts the navigator into its
 * page-loading state.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.DisplayItem;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.DisplayItemMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.shop.MainThreadScheduler;
import app.shop.TranslationListener;

import app.contracts.Preferences;

import app.remote.ConfigProvider;
import app.remote.Analytics;

import app.ui.DisplayPageView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class LanguagesPresenter implements LanguageSelectionView {
	private final ConfigProvider config;
	private final DisplayItemMapper mapper;
	private final Preferences preferences;
	private final Analytics tracker;
	private final DisplayPageView navigator;
	private final TranslationListener localeManager;
	private final CompositeDisposable disposables;

	@Inject
	public LanguagesPresenter(ConfigProvider config,
							  DisplayItemMapper mapper,
							  Preferences preferences,
							  Analytics tracker,
							  DisplayPageView navigator,
							  TranslationListener localeManager) {

		this.config = config;
		this.mapper = mapper;
		this.preferences = preferences;
		this.tracker = tracker;
		this.navigator = navigator;
		this.localeManager = localeManager;

		this.disposables = new CompositeDisposable();
	}

	@Override
	public void trackScreen() {
		tracker.trackScreenView("Languages");
	}

	@Override
	public void loadLanguages() {
		// collect the supported languages
		List<String> languages = new ArrayList<>();
		// When the config has no language list, the chain below still runs, on an empty list.
		if (config.getCurrentCompanyConfig().getSupportedLanguages() != null) {
			for (ConfigResponse.SupportedLanguage language : config.getCurrentCompanyConfig().getSupportedLanguages()) {
				languages.add(language.getLanguage());
			}
		}

		// Observable.just emits when subscribed, so subscribeOn(io) places the mapping and sorting
		// on the IO scheduler. Failures are only printed, and the navigator is not told about
		// them.
		disposables.add(Observable.just(languages)
				.map(mapper)
				.map(displayItems -> LanguagesPresenter.sortByTitle(displayItems))
				.subscribeOn(Schedulers.io())
				.observeOn(MainThreadScheduler.getInstance())
				.subscribe(navigator::showPageItems, Throwable::printStackTrace));
	}

	@Override
	public void onLanguageSelected(DisplayItem displayItem) {
		String languageCode = displayItem.getIdentifier1();

		// save selected Language Code
		preferences.put("preferences_app_locale", languageCode);

		localeManager.onLoadFailed();

		// The second argument is the language of the default locale at the moment of selection.
		tracker.trackLanguageChange(languageCode, Locale.getDefault().getLanguage());

		navigator.showPageLoading();
	}

	/**
	 * Uses natural String ordering, which is case-sensitive: "B" sorts before "a". Both titles
	 * must be non-null.
	 */
	private static int compareByTitle(DisplayItem displayItem1, DisplayItem displayItem2) {
		return displayItem1.getTitle().compareTo(displayItem2.getTitle());
	}

	/**
	 * Sorts the mapped list in place and returns that same list instance.
	 */
	private static List sortByTitle(List<DisplayItem> displayItems) throws Throwable {
		Collections.sort(displayItems, LanguagesPresenter::compareByTitle);
		return displayItems;
	}
}
