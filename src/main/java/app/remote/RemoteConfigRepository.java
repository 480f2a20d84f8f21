/*
 * Fetches the remote app configuration, stores it as JSON in secure storage and answers queries
 * from the stored copy. requestConfig saves every fetched response before emitting it. The getters
 * parse the stored string again, with a boolean adapter for both boxed and primitive booleans.
 * getCurrentCompanyConfig keeps a static cache, shared by all instances and keyed by the stored
 * company code, which saveConfig drops on each save.
 */
package app.remote;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.torlera.core.models.services.ConfigRequest;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.ConfigVersion;
import com.torlera.core.models.services.MobileManagementServiceRequest;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.shop.AppConfig;
import app.shop.FlexibleBooleanAdapter;

import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;
import javax.inject.Inject;

public class RemoteConfigRepository implements ConfigProvider {

    /**
     * Static, so every instance shares this cache; a company-code change or a saveConfig call
     * forces a reload.
     */
    static String cachedCompanyCode;
    static ConfigResponse.CompanyConfig cachedCompanyConfig;

    private final ApiClient api;
    private final SecureStorage prefs;
    private final DeviceInfo appInfo;

    @Inject
    public RemoteConfigRepository(ApiClient api,
                                  SecureStorage prefs,
                                  DeviceInfo appInfo) {
        this.api = api;
        this.prefs = prefs;
        this.appInfo = appInfo;
    }

    /**
     * The response passes through applyConfig, so it is already stored when a subscriber receives
     * it.
     */
    private Observable<ConfigResponse> requestConfig(ConfigRequest request) {
        return api.request(new Request<>(ConfigResponse.class)
                .setUrl("https://{domainMM}/mobile/service/index.php/customerAppConfig")
                .setRequestBody(request)
        ).map(this::applyConfig);
    }

    /**
     * True when the package name starts with either fixed prefix, or when the market equals the
     * company code.
     */
    private boolean isPackageAllowed(String companyCode, String market, String packageName) {
        return packageName.startsWith("com.example.mobile.storeapp") ||
               packageName.startsWith("com.example.iphone") ||
               market.equals(companyCode);
    }

    private ConfigResponse applyConfig(ConfigResponse configResponse) throws Throwable {
        saveConfig(configResponse);
        return configResponse;
    }

    @Override
    public boolean isOnline() {
        // True exactly when a non-empty config string is stored.
        return !prefs.get("preferences_remote_config", "").equals("");
    }

    @Override
    public boolean isLoggedIn() {
        // Passes the stored company code (with a fixed default), the first configured locale and
        // the app's package name; AppConfig.getLocales must not be empty.
        return isPackageAllowed(
            prefs.get("preferences_company_code", "1401"),
            AppConfig.getLocales().get(0),
            appInfo.getPackageName()
        );
    }

    @Override
    public ConfigResponse getConfig() {
        String configString = prefs.get("preferences_remote_config", "");

        try {
            // Malformed JSON yields null instead of throwing.
            return new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter())
                .registerTypeAdapter(boolean.class, new FlexibleBooleanAdapter())
                .create()
                .fromJson(configString, ConfigResponse.class);
        } catch (JsonSyntaxException ignored) {
        }

        return null;
    }

    @Override
    public ConfigResponse.CompanyConfig getCompanyConfig(String companyCode) {
        String configString = prefs.get("preferences_remote_config", "");

        try {
            ConfigResponse config = new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter())
                    .registerTypeAdapter(boolean.class, new FlexibleBooleanAdapter())
                    .create()
                    .fromJson(configString, ConfigResponse.class);

            if (config == null) return null;

            // Returns the first company whose ID equals companyCode, or else falls back to the
            // first supported company. An empty list throws IndexOutOfBoundsException.
            for (ConfigResponse.CompanyConfig companyConfig : config.getSupportedCompanies()) {
                if (companyConfig.getCompanyID().equals(companyCode)) return companyConfig;
            }

            return config.getSupportedCompanies().get(0);
        } catch (JsonSyntaxException ignored) {
        }

        return null;
    }

    @Override
    public Observable<ConfigResponse> fetchConfig() {
        // The second argument is 0 for one fixed web host and 1 for any other; the first argument
        // is a fixed value passed as is.
        return requestConfig(new ConfigRequest(4,
            "dev.shop.example".equals(AppConfig.getWebHost()) ? 0 : 1,
            AppConfig.getMarket()
        ));
    }

    @Override
    public ConfigResponse.CompanyConfig getCurrentCompanyConfig() {
        String companyCode = prefs.get("preferences_company_code", "1401");

        // reuse the cached config while the company code is unchanged
        if (cachedCompanyCode == null || !cachedCompanyCode.equals(companyCode) || cachedCompanyConfig == null) {
            // A null result is not kept: the null check above makes the next call read storage
            // again.
            cachedCompanyCode = companyCode;
            cachedCompanyConfig = getCompanyConfig(companyCode);
        }

        return cachedCompanyConfig;
    }

    @Override
    public String getLocale() {
        // The stored locale needs an underscore, e.g. en_US gives the language code EN.
        String[] localeParts = prefs.get("preferences_app_locale", "en_US").split("_");
        Locale locale = new Locale(localeParts[0], localeParts[1]);
        String languageCode = locale.getLanguage().toUpperCase(Locale.getDefault());

        ConfigResponse.CompanyConfig companyConfig = getCurrentCompanyConfig();
        List<ConfigResponse.UrlWithLanguage> registerUrls = companyConfig.getRegisterUrls();

        // Starts from the first register URL and lets each later match replace it, so the last URL
        // whose language equals the code wins. For example, languages [DE, EN, EN] with code EN
        // yield the third URL. The company config must exist and list at least one URL.
        String registerUrl = registerUrls.get(0).getUrl();

        for (ConfigResponse.UrlWithLanguage urlWithLanguage : registerUrls) {
            if (urlWithLanguage.getLanguage().equals(languageCode)) {
                registerUrl = urlWithLanguage.getUrl();
            }
        }

        return registerUrl;
    }

    @Override
    public Observable<Boolean> fetchLoginState() {
        // fetchConfig has already stored the response; saveConfig stores it again and supplies the
        // emitted true.
        return fetchConfig().flatMap(this::saveConfig);
    }

    @Override
    public Observable<ConfigVersion> getConfigVersion() {
        // Sends an empty base request; the response is neither marked cacheable nor stored.
        return api.request(new Request<>(ConfigVersion.class)
                .setUrl("https://{domainMM}/mobile/service/index.php/customerAppConfigVersion")
                .setRequestBody(new MobileManagementServiceRequest())
                );
    }

    public Observable<Boolean> saveConfig(ConfigResponse config) {
        // The save time uses the device's default locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        String serializeConfig = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new FlexibleBooleanAdapter())
                .registerTypeAdapter(boolean.class, new FlexibleBooleanAdapter())
                .create()
                .toJson(config, ConfigResponse.class);

        prefs.put("preferences_remote_config", serializeConfig);
        prefs.put("preferences_remote_config_date", format.format(new Date()));
        prefs.put("preferences_company_config_version", config.getVersion());

        // Clears only the config, not the code; the null check in getCurrentCompanyConfig then
        // reloads from the new JSON.
        cachedCompanyConfig = null;

        return Observable.just(true);
    }
}
