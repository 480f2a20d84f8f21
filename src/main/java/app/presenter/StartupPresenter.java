/*
 * Startup sequence driven by setOnline. It records version changes in the preference store and
 * clears and reloads translations after an app update. It then picks between the reset path and
 * the config path, checks the company config version, corrects the stored app locale, and
 * refreshes stale branch data. State lives in SecureStorage string entries, with numbers stored as
 * decimal text and flags as "0" or "1", so every read parses with a default. Network work runs on
 * the io scheduler, with results observed on the main thread where the chain says so.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.ConfigVersion;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.shop.AppConfig;
import app.shop.FlagUrls;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.ResultCallback;
import app.shop.TranslationListener;

import app.contracts.DeviceInfo;
import app.contracts.NotificationChannelManager;
import app.contracts.SecureStorage;

import app.remote.BranchService;
import app.remote.BranchServiceImpl;
import app.remote.ConfigProvider;
import app.remote.SyncService;
import app.remote.TranslationRepository;

import app.ui.StatefulView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;
import javax.inject.Inject;

public class StartupPresenter implements ConnectionView {
    private final StatefulView navigation;
    private final ConfigProvider configRepository;
    private final SecureStorage preferenceStore;
    private final NotificationChannelManager notifier;
    private final DeviceInfo appInfo;
    private final SyncService translationCache;
    private final TranslationListener localeManager;

    private final CompositeDisposable disposables;
    private final BranchService branchRepository;

    @Inject
    public StartupPresenter(final StatefulView navigation, final ConfigProvider configRepository,
                            final BranchService branchRepository,
                            final SecureStorage preferenceStore,
                            NotificationChannelManager notifier,
                            DeviceInfo appInfo, SyncService translationCache,
                            final TranslationListener localeManager) {
        this.navigation = navigation;
        this.configRepository = configRepository;
        this.branchRepository = branchRepository;
        this.preferenceStore = preferenceStore;
        this.notifier = notifier;
        this.appInfo = appInfo;
        this.translationCache = translationCache;
        this.localeManager = localeManager;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Fetches the login state on io. An error is printed and turned into false, so
     * onConfigUpdateDone stores the app version only on success. A failure leaves the stored
     * version unchanged, and the next setOnline therefore refreshes again.
     */
    private void refreshConfig() {
        configRepository.fetchLoginState()
                .subscribeOn(SchedulerProvider.io())
                .onErrorReturn((throwable) -> {
                    return onConfigError(throwable);
                })
                .subscribe((result) -> {
                    onConfigUpdateDone(result);
                });

    }

    /**
     * Resets the downloading flag set in updateBranchesIfStale and reports the failure to every
     * listener registered with BranchServiceImpl.
     */
    private void onBranchDownloadError(Throwable throwable) throws Throwable {
        preferenceStore.put("preferences_branches_currently_downloading", "0");
        throwable.printStackTrace();

        for (ResultCallback listener : BranchServiceImpl.getListeners()) {
            listener.onFailure();
        }
    }

    private static Boolean onConfigError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        return false;
    }

    private void onConfigUpdateDone(Boolean result) throws Throwable {
        if (result) {
            int appVersion = appInfo.getAppVersionCode();
            preferenceStore.put("preferences_last_config_update_version",
                    Integer.toString(appVersion));
        }
    }

    /**
     * A refresh is needed when the service reports version 0, a version newer than the stored one,
     * or a company id that differs from the stored company code. Example: stored 3, service 5
     * gives a refresh; stored 5, service 5 with the same company does not. A non-numeric stored
     * version makes parseInt throw.
     */
    private void checkConfigVersion(ConfigVersion version) throws Throwable {
        ConfigResponse.CompanyConfig companyConfig =
                configRepository.getCurrentCompanyConfig();
        int versionFromService = version.getVersion();
        int currentVersion = Integer.parseInt(preferenceStore.get(
                "preferences_company_config_version", "0"));
        String currentCompanyCode = preferenceStore.get("preferences_company_code", "1401");
        String companyCodeFromService = companyConfig.getCompanyID();
        boolean needsConfigUpdate = versionFromService == 0 || currentVersion < versionFromService
                || !currentCompanyCode.equals(companyCodeFromService);
        if (needsConfigUpdate) {
            refreshConfig();
        }
    }

    /**
     * Makes sure preferences_app_locale holds a usable value and calls localeManager.onLoadFailed
     * whenever it rewrites it. It handles three cases: no stored value, a bare language without
     * "_", and a full locale that the company config does not list.
     */
    private void updateAppLocale() {
        String preferredLocale = preferenceStore.get("preferences_app_locale", "");

        List<String> keys =
                new ArrayList<>(FlagUrls.getFlagUrls().keySet());
        boolean found = false;
        // default language taken from phone preferences
        if ("".equals(preferredLocale)) {
            // Example: device locale de_AT is not a flag key, so the first key starting with "de"
            // in the flag map's key order wins; without any match, en_US is stored.
            Locale defaultLocale = Locale.getDefault();
            String defaultLocaleStr =
                    defaultLocale.getLanguage() + "_" + defaultLocale.getCountry();
            if (!keys.contains(defaultLocaleStr)) {
                String defaultLanguage = defaultLocale.getLanguage();
                for (String key : keys) {
                    if (key.startsWith(defaultLanguage)) {
                        preferenceStore.put("preferences_app_locale", key);
                        found = true;
                        break;
                    }
                }
            } else {
                preferenceStore.put("preferences_app_locale", defaultLocaleStr);
                found = true;
            }

            // fallback language is english
            if (!found) {
                String key = "en_US";
                preferenceStore.put("preferences_app_locale", key);
            }
            // need to refresh language
            localeManager.onLoadFailed();
        } else if (!preferredLocale.contains("_")) {
            //iterate until matching prefix
            // case of language only, we search for a relevant locale in the supported languages
            // of the current company config
            if (configRepository.getCurrentCompanyConfig() != null && configRepository.getCurrentCompanyConfig()
                    .getSupportedLanguages() != null) {
                // A bare language such as "fr" is matched by prefix against the company's
                // supported languages when the config lists them, and against the flag keys
                // otherwise. The first match is stored.
                for (ConfigResponse.SupportedLanguage key :
                        configRepository.getCurrentCompanyConfig().getSupportedLanguages()) {
                    String keyLanguage = key.getLanguage();
                    if (keyLanguage.startsWith(preferredLocale)) {
                        preferenceStore.put("preferences_app_locale",
                                keyLanguage);
                        found = true;
                        break;
                    }
                }
            } else {
                for (String key : keys) {
                    if (key.startsWith(preferredLocale)) {
                        preferenceStore.put("preferences_app_locale", key);
                        found = true;
                        break;
                    }
                }
            }

            // fallback language is english
            if (!found) {

                String key = "en_US";
                preferenceStore.put("preferences_app_locale", key);
            }
            // need to refresh language
            localeManager.onLoadFailed();
        }
        // Tests the value read at the start, so it only acts on a stored value that already held
        // "_", never on one just written above. Example: stored it_IT with supported [de_DE,
        // en_GB] is replaced by the company's default shop locale, or by en_US when that is null.
        if (preferredLocale.contains("_") &&
                configRepository.getCurrentCompanyConfig() != null &&
                configRepository.getCurrentCompanyConfig().getSupportedLanguages() != null) {
            // collect the supported locales
            List<String> supportedLocales = new ArrayList<>();
            for (ConfigResponse.SupportedLanguage key :
                    configRepository.getCurrentCompanyConfig().getSupportedLanguages()) {
                supportedLocales.add(key.getLanguage());
            }
            if (!supportedLocales.contains(preferredLocale)) {
                String defaultShopLocale =
                        configRepository.getCurrentCompanyConfig().getDefaultShopLocale();
                if (defaultShopLocale != null) {
                    preferenceStore.put("preferences_app_locale",
                            defaultShopLocale);
                } else {
                    preferenceStore.put("preferences_app_locale", "en_US");
                }
                // need to refresh language
                localeManager.onLoadFailed();
            }
        }
    }

    @Override
    public void onPause2() {
        // dispose, unlike clear in onDestroy, leaves disposables unusable: anything added
        // afterwards is disposed at once.
        disposables.dispose();
    }

    /**
     * Starts a branch download only when the stored last update is more than 24 hours (86,400,000
     * ms) before timestamp. A missing value counts as 0, so the first start always downloads.
     * Example: timestamp 100,000,000 and last update 10,000,000 give 10,000,000 < 13,600,000, so a
     * download starts.
     */
    public void updateBranchesIfStale(final long timestamp) {
        long lastUpdate = Long.parseLong(
                preferenceStore.get("preferences_last_branch_update", "0"));

        if (lastUpdate < timestamp - 24 * 60 * 60 * 1000) {
            // last update older than one day -> update branches
            preferenceStore.put("preferences_branches_currently_downloading", "1");

            branchRepository
                    .hasBranchesSince(timestamp)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(StartupPresenter::onBranchesUpdated,
                            (error) -> {
                                this.onBranchDownloadError(error);
                            });
        }
    }

    private static void onBranchesUpdated(Boolean result) throws Throwable {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    /**
     * Order matters. Version bookkeeping comes first, so translations are cleared before they are
     * fetched further down. The first-run check may then return early. Only after that does the
     * method choose between the reset path and the config path. The device id, locale and branch
     * steps run after either path.
     */
    @Override
    public void setOnline(boolean result) {
        int appVersion = appInfo.getAppVersionCode();
        int appLastConfigUpdate = Integer.parseInt(preferenceStore.get(
                "preferences_last_config_update_version", "0"));
        // A stored translation version that differs from the app version code drops cached
        // translations and stores the new code. The old stored version-name value is copied to
        // preferences_previous_version before it is overwritten.
        if (appVersion !=
                Integer.parseInt(preferenceStore.get(
                        "preferences_last_translation_update_version", "0"))) {

            translationCache.clearTranslations();

            preferenceStore.put("preferences_last_translation_update_version",
                    String.valueOf(appVersion));
            String lastVn = preferenceStore.get(
                    "preferences_last_version_name", "");
            preferenceStore.put("preferences_previous_version", lastVn);
            preferenceStore.put("preferences_last_version_name", appInfo.getLocale());

        } else {
            preferenceStore.put("preferences_last_version_name", appInfo.getLocale());
        }
        // A missing entry counts as a first run.
        boolean firstRun =
                "1".equals(preferenceStore.get("preferences_first_run", "1"));
        // For package names outside the listed set, on first run only, the flag is cleared. If
        // navigation.isStateValid returns true for the state link, the rest of startup is skipped,
        // including translations, device id, locale and branches.
        if (!"com.example.android.shopapp".equals(appInfo.getPackageName())
                && !"com.example.android.shopapp.debug".equals(appInfo.getPackageName())
                && !"com.example.android.shopapp.qslt".equals(appInfo.getPackageName())
                && !"com.example.iphone.qslt".equals(appInfo.getPackageName())
                && !"com.example.iphone".equals(appInfo.getPackageName())
                && !"com.example.iphone.qsltrunk.debug".equals(appInfo.getPackageName())
                && !"com.example.iphone.debug".equals(appInfo.getPackageName())
                && !appInfo.getPackageName().contains(".debug")
                && !appInfo.getPackageName().contains(".qsltrunk.debug")
                && !"project.example.partnerapp".equals(appInfo.getPackageName())
                && !"org.apache.cordova.partnerapp".equals(appInfo.getPackageName()) && firstRun) {
            preferenceStore.put("preferences_first_run", "0");
            if (navigation.isStateValid("shopglobalapp://link/?returnUrl=shopspecificapp")) {
                return;
            }
        }
        // Picks the secondary file id set on iOS and the primary set on other platforms. Success
        // does nothing further, and failure only prints the error.
        translationCache.fetchTranslations(
                appInfo.getPlatform() == DeviceInfo.IOS ?
                        TranslationRepository.secondaryFileIds :
                        TranslationRepository.primaryFileIds).subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance()).subscribe(StartupPresenter::onTranslationLoaded,
                error -> {
                    error.printStackTrace();
                });
        navigation.showStateMessage(Localizer.getString(
                "applications_garneto_please_wait"));

        // Offline or without a stored company code, it schedules a login reminder with delay value
        // 3*24*60*60 = 259,200 and resets navigation instead of checking the config.
        if (!configRepository.isOnline() || "".equals(preferenceStore.get("preferences_company_code", ""))) {
            notifier.scheduleNotification("LoginNotification", Localizer.getString(
                    "not_logged_in_push_message"), 3 * 24 * 60 * 60,
                    AppConfig.getMarket() +
                            "://link/?screen=Login&origin=notification", NotificationChannelManager.channelDefaults);
            navigation.resetState();
        } else {
            // Seeds the default locale once from the company config; a non-empty stored value is
            // never overwritten.
            if ("".equals(preferenceStore.get("preferences_default_locale",
                    ""))) {
                ConfigResponse.CompanyConfig config =
                        configRepository.getCurrentCompanyConfig();
                preferenceStore.put("preferences_default_locale", config.getDefaultShopLocale());
            }
            // Forces a config refresh after an app update. checkConfigVersion may start another
            // one when the service version or company differs.
            if (appVersion != appLastConfigUpdate) {
                refreshConfig();
            }
            configRepository.getConfigVersion()
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(this::checkConfigVersion, (throwable) -> {
                        onTranslationError(throwable);
                    });

            navigation.setStateVisible(result);
        }

        // The device id is generated only when none is stored, and kept unchanged afterwards.
        if (preferenceStore.get("preferences_device_id", "").length() == 0) {
            preferenceStore.put("preferences_device_id",
                    UUID.randomUUID().toString());
        }

        // check the app locale
        updateAppLocale();

        // update branches
        long now = new Date().getTime();
        updateBranchesIfStale(now);

        navigation.refreshState();

    }

    private static void onTranslationError(Throwable throwable) throws Throwable {
    }

    @Override
    public void trackScreen() {

    }

    private static void onTranslationLoaded(Boolean result) throws Throwable {
    }
}
