/*
 * Loads the company list from the config provider and lets the user pick a company, either from a
 * filtered set or from all companies. loadCompanies filters the fetched companies on an IO thread
 * and maps them to display items. Back on the main thread it either lists them or, when exactly
 * one remains, remembers its identifier for an automatic pick. scheduleSelection and
 * onCompaniesLoaded meet through selectionPending and selectedIdentifier, so the pick happens
 * whichever of the two runs last. All subscriptions share one CompositeDisposable that pause
 * clears and destroy disposes.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.ConfigResponse.CompanyConfig;
import com.torlera.core.models.views.DisplayItem;

import app.contracts.SecureStorage;
import app.mapping.CompanySelectionMapper;
import app.remote.Analytics;
import app.remote.ConfigProvider;
import app.shop.AppConfig;
import app.shop.CompanySelectionContract;
import app.shop.CompanySelectionView;
import app.shop.MainThreadScheduler;
import app.shop.TranslationListener;
import app.ui.CompanySelectionListView;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static app.shop.Localizer.getString;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class CompanySelectionPresenter implements CompanyListView {

    private final CompanySelectionListView companySelectionView;
    private final CompanySelectionView navigator;
    private final ConfigProvider companyRepository;
    private final CompanySelectionMapper companyLoader;
    private final SecureStorage preferences;
    private final TranslationListener sessionCleaner;
    private final CompanySelectionContract localeStore;
    private final Analytics analytics;
    private final CompositeDisposable disposables;
    /**
     * Last mode passed to loadCompanies. onResume reloads with it and selectItem branches on it;
     * it starts as false.
     */
    private boolean showAllCompanies;
    /**
     * Set when scheduleSelection runs before a single company is known, so that a later load with
     * one company triggers the pick.
     */
    private boolean selectionPending = false;
    /**
     * Identifier of the only company from the last load. It stays null until a load returns
     * exactly one company.
     */
    private String selectedIdentifier = null;

    @Inject
    public CompanySelectionPresenter(CompanySelectionListView companySelectionView, CompanySelectionView navigator, ConfigProvider companyRepository, CompanySelectionMapper companyLoader, SecureStorage preferences, TranslationListener sessionCleaner, CompanySelectionContract localeStore, Analytics analytics) {
        this.companySelectionView = companySelectionView;
        this.navigator = navigator;
        this.companyRepository = companyRepository;
        this.companyLoader = companyLoader;
        this.preferences = preferences;
        this.sessionCleaner = sessionCleaner;
        this.localeStore = localeStore;
        this.analytics = analytics;

        disposables = new CompositeDisposable();
    }

    @Override
    public void onResume() {
        // Reuses the stored showAll value, so coming back to the screen keeps the mode chosen
        // before.
        loadCompanies(showAllCompanies);
    }

    @Override
    public void onPause2() {
        // clear cancels running requests but leaves the container usable for the next onResume,
        // unlike dispose in onDestroy.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("CompanySelection");
    }

    @Override
    public void loadCompanies(boolean showAll) {
        showAllCompanies = showAll;

        // The list is emptied and the empty state shown before the request starts, so companies
        // from an earlier load are not shown while this one runs.
        companySelectionView.clearSearchResults();
        companySelectionView.hideSearchResults();
        companySelectionView.showSearchResultEmpty();

        // The mapper is applied after toList, so it receives all filtered companies at once. An
        // empty result still reaches onCompaniesLoaded as an empty list.
        disposables.add(companyRepository.fetchConfig()
                .flatMap((Function<ConfigResponse, Observable<CompanyConfig>>) response -> filterSupportedCompanies(showAll, response))
                .toList()
                .map(companyLoader)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                        companies -> onCompaniesLoaded(companies),
                        error -> onCompaniesError(error)
                ));
    }

    @Override
    public void selectItem(DisplayItem result) {
        // The config for the identifier must exist, since its supported languages are read right
        // away to bound the locale chosen below.
        String company = result.getIdentifier1();
        CompanyConfig companyConfig = companyRepository.getCompanyConfig(company);
        List<String> localeKeys = localeStore.extractLanguages(companyConfig.getSupportedLanguages());
        String currentLanguage = preferences.get("preferences_app_locale", "");
        // An empty stored locale falls back to the device locale, for example "de_DE" from
        // Locale.getDefault().toString().
        if (currentLanguage.length() == 0) {
            currentLanguage = Locale.getDefault().toString();
        }

        // In the filtered mode the choice is applied at once: the company is stored, a locale is
        // saved, and then onLoadFailed runs before the navigator reloads the company and refreshes
        // the view.
        if (!showAllCompanies) {
            localeStore.selectCompany(company);

            // The locale is kept if the company supports it, else the company's non-empty default
            // shop locale is used, else "en_US". Example: current "fr_FR", languages [de_DE,
            // en_GB] and default "de_DE" save "de_DE".
            if (localeKeys.contains(currentLanguage)) {
                preferences.put("preferences_app_locale", currentLanguage);
            } else if (companyConfig.getDefaultShopLocale().length() > 0) {
                preferences.put("preferences_app_locale", companyConfig.getDefaultShopLocale());
            } else {
                preferences.put("preferences_app_locale", "en_US");
            }

            sessionCleaner.onLoadFailed();

            navigator.reloadCompany();
            navigator.refreshView();
        } else {
            // With all companies shown, only the company's languages are loaded. The just(true)
            // value only starts the chain and loadLocales ignores it, the loaded result is
            // dropped, and errors reuse the company error hint.
            disposables.add(Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .flatMap(valid -> loadLocales(company, valid))
                    .subscribe(
                            loaded -> { },
                            error -> onCompaniesError(error)
                    ));
        }
    }

    // Without showAll only the companies listed in the app configuration are offered
    private static Observable<CompanyConfig> filterSupportedCompanies(boolean showAll, ConfigResponse response) throws Throwable {
        if (!showAll) {
            List<CompanyConfig> filtered = new ArrayList<>();
            for (CompanyConfig company : response.getSupportedCompanies()) {
                // A company is kept when AppConfig.getLocales() contains its company ID. The
                // source order is preserved.
                boolean isSupported = AppConfig.getLocales().contains(company.getCompanyID());
                if (isSupported) {
                    filtered.add(company);
                }
            }
            return Observable.fromIterable(filtered);
        }
        return Observable.fromIterable(response.getSupportedCompanies());
    }

    private void onCompaniesLoaded(List<DisplayItem> companies) throws Throwable {
        // A single company is not listed; it is stored for scheduleSelection instead. Two or more,
        // and also none, go to the list view.
        if (companies.size() == 1) {
            DisplayItem displayItem = companies.get(0);
            selectedIdentifier = displayItem.getIdentifier1();
            if (selectionPending) {
                scheduleSelection();
            }
        } else {
            companySelectionView.onSearchResultClick();
            companySelectionView.showSearchResultItems(companies);
        }
    }

    /**
     * Serves both the company load and the language load; either failure shows the same generic
     * hint.
     */
    private void onCompaniesError(Throwable error) throws Throwable {
        error.printStackTrace();
        companySelectionView.onSearchResultClick();
        String title = getString("wuerthapp_error_unknown");
        String description = getString("STR_CONFIG_REQUIRED_TRY_AGAIN");
        companySelectionView.showSearchResultHint(title, description);
    }

    private Observable<Boolean> loadLocales(String company, Boolean valid) throws Throwable {
        return localeStore.loadLanguages(company);
    }

    @Override
    public void scheduleSelection() {
        // With an identifier known, selectItem runs after a one-second timer on the main thread.
        // Without one, the request is parked and onCompaniesLoaded replays it once a load yields
        // exactly one company.
        if (selectedIdentifier != null) {
            disposables.add(Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(ignored -> selectAfterDelay(ignored)));
        } else {
            selectionPending = true;
        }
    }

    private void selectAfterDelay(Long ignored) throws Throwable {
        // Only identifier1 is set, which is the only field selectItem reads from the item.
        DisplayItem displayItem = new DisplayItem().setIdentifier1(selectedIdentifier);
        selectItem(displayItem);
    }
}
