/*
 * Keeps the user's per-tool privacy consent in secure storage and syncs it with the server's tool
 * lists. Settings are stored as Gson JSON under a key built from the current company code, and the
 * consent version sits under a parallel key, so every read and write follows whichever company
 * code is stored at call time. Writes go through applySettings, which keeps the stored version and
 * calls savePrivacySettings. Server calls build their requests from the platform name and the
 * stored locale, and loadConsents merges the filtered essential-tool list into the stored
 * settings.
 */
package app.remote;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.torlera.core.helpers.general.PrivacySettings;
import com.torlera.core.models.services.GetGDPRCompanyToolsRequest;
import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;
import com.torlera.core.models.services.GetGDPRCompanyVersionRequest;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.GdprToolFilter;
import app.mapping.GdprToolAllowlistFilter;

import java.util.HashMap;
import java.util.Map;

import app.shop.AppConfig;

import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;
import javax.inject.Inject;

public class GdprRepositoryImpl implements GdprRepository {

    private final ApiClient api;
    private final SecureStorage prefs;
    private final DeviceInfo appInfo;
    private final GdprToolFilter trackers;
    private final GdprToolAllowlistFilter toolKeys;

    @Inject
    public GdprRepositoryImpl(
        ApiClient api,
        SecureStorage prefs,
        DeviceInfo appInfo,
        GdprToolFilter trackers,
        GdprToolAllowlistFilter toolKeys
    ) {
        this.api = api;
        this.prefs = prefs;
        this.appInfo = appInfo;
        this.trackers = trackers;
        this.toolKeys = toolKeys;
    }

    /**
     * Reads the settings for the given company code. Both "nothing stored" and malformed JSON
     * yield null, so callers must treat null as "no settings".
     */
    private PrivacySettings loadSettings(String companyId) {
        String key = "preferences_gdpr_settings_" + companyId;
        String serialized = prefs.get(key, null);
        try {
            return new GsonBuilder().create().fromJson(serialized, PrivacySettings.class);
        } catch (JsonSyntaxException ignored) {
            return null;
        }
    }

    /**
     * Builds a fresh map with the same twelve tool keys, all set to fill; callers then override
     * single keys.
     */
    private Map<String, Boolean> buildToolMap(Boolean fill) {
        Map<String, Boolean> tools = new HashMap<>();
        tools.put("apple_maps", fill);
        tools.put("countly", fill);
        tools.put("facebook_analytics", fill);
        tools.put("firebase_analytics", fill);
        tools.put("firebase_crashlytics", fill);
        tools.put("firebase_performance_monitoring", fill);
        tools.put("firebase_remote_config", fill);
        tools.put("google_maps", fill);
        tools.put("matomo_anonymous", fill);
        tools.put("matomo_user", fill);
        tools.put("reco_session", fill);
        tools.put("reco_user", fill);
        return tools;
    }

    /**
     * Returns the part after the first underscore of the stored app locale, e.g. de_DE gives DE. A
     * stored value without an underscore throws ArrayIndexOutOfBoundsException.
     */
    private String getLanguageCode() {
        return prefs.get("preferences_app_locale", "de_DE").split("_")[1];
    }

    /**
     * Overwrites the entries for the allowlisted keys in the given map and leaves the other keys
     * as they were. It then saves the map as non-default settings and returns true for the
     * Observable to emit.
     */
    private Boolean mergeEssentialTools(
        Map<String, Boolean> tools,
        PrivacySettings currentSettings,
        GetGDPRCompanyToolsResponse response
    ) throws Throwable {
        // A key is enabled if it is already enabled in the stored settings or the server lists it
        // as technically essential. A null currentSettings counts as nothing enabled.
        for (String toolKey : GdprToolAllowlistFilter.allowedToolKeys) {
            boolean isTechnicallyEssential = false;

            // The loop scans the whole essential list with no early exit, e.g. essentials [a, b]
            // and key b give true.
            for (GetGDPRCompanyToolsResponse.Tool essential : response.getTechnicallyEssential()) {
                isTechnicallyEssential |= essential.getToolKey().equals(toolKey);
            }

            boolean isActuallyEssential = (currentSettings != null && currentSettings.isToolEnabled(toolKey)) || isTechnicallyEssential;

            tools.put(toolKey, isActuallyEssential);
        }

        // Saves with enabledByDefault false, unlike acceptAllTools.
        saveToolMap(tools, false);
        return true;
    }

    /**
     * Wraps the map in a new PrivacySettings, which replaces any stored settings, and stores it
     * under the current version through applySettings.
     */
    private void saveToolMap(Map<String, Boolean> tools, boolean isNewUser) {
        PrivacySettings privacySettings = new PrivacySettings();
        privacySettings.setEnabledKeys(tools);
        privacySettings.setEnabledByDefault(isNewUser);
        applySettings(privacySettings);
    }

    @Override
    public Observable<GetGDPRCompanyVersionResponse> fetchVersion() {
        // The stored version defaults to 0 and must be an integer string. Otherwise
        // Integer.parseInt throws NumberFormatException here, before any Observable exists.
        String os = appInfo.getPlatform().getName();
        String companyId = "preferences_gdpr_version_" + prefs.get("preferences_company_code", "");
        String version = prefs.get(companyId, "0");
        String languageCode = getLanguageCode();

        GetGDPRCompanyVersionRequest versionRequest = new GetGDPRCompanyVersionRequest();
        versionRequest.setOs(os);
        versionRequest.setVersion(Integer.parseInt(version));
        versionRequest.setVariant(languageCode);

        return api.request(new Request<>(GetGDPRCompanyVersionResponse.class)
                .setUrl("https://{domainMM}/mobile/service/index.php/gdprCompanyVersion/api/{company}/{language}/{flavour}")
                .setRequestBody(versionRequest)
                .setCacheable(true)
                .setCacheTtl(1800));
    }

    @Override
    public PrivacySettings getPrivacySettings() {
        String companyCode = prefs.get("preferences_company_code", "");
        return loadSettings(companyCode);
    }

    @Override
    public void setToolEnabled(String toolKey, boolean enabled) {
        // Read-modify-write: loads the stored settings, or starts from a fresh PrivacySettings if
        // none parse, changes one key and writes the whole object back.
        PrivacySettings privacySettings = getPrivacySettings();

        if (privacySettings == null) {
            privacySettings = new PrivacySettings();
        }

        privacySettings.setToolEnabled(toolKey, enabled);
        applySettings(privacySettings);
    }

    @Override
    public void savePrivacySettings(PrivacySettings privacySettings, String version) {
        // Serializes the full object over any previous value, then stores the version separately;
        // both keys use the company code read now.
        String settingsKey = "preferences_gdpr_settings_" + prefs.get("preferences_company_code", "");
        String serialized = new GsonBuilder().create().toJson(privacySettings, PrivacySettings.class);

        prefs.put(settingsKey, serialized);
        saveVersion(version);
    }

    @Override
    public boolean isToolEnabled(String toolKey) {
        // Missing or unparseable settings count as disabled.
        PrivacySettings privacySettings = getPrivacySettings();

        if (privacySettings != null) return privacySettings.isToolEnabled(toolKey);

        return false;
    }

    @Override
    public Observable<GetGDPRCompanyToolsResponse> fetchEssentialTools() {
        // Applies the injected tool filter first and the allowlist filter second; loadConsents
        // consumes the result.
        return fetchTools()
                .map(trackers)
                .map(toolKeys);
    }

    @Override
    public void acceptAllTools() {
        // Gives consent to every key but one, which is set back to false, and marks the settings
        // as enabled by default.
        Map<String, Boolean> tools = buildToolMap(true);
        tools.put("matomo_anonymous", false);
        saveToolMap(tools, true);
    }

    @Override
    public void repairSettings() {
        // Without a company code or stored settings there is nothing to repair.
        String companyId = prefs.get("preferences_company_code", "");

        if (companyId.isEmpty()) {
            return;
        }

        String settingsKey = "preferences_gdpr_settings_" + companyId;
        String serialized = prefs.get(settingsKey, null);

        if (serialized == null) {
            return;
        }

        PrivacySettings deserializedSettings = null;

        // A parse error is only logged; deserializedSettings then stays null and the manual path
        // below runs.
        try {
            deserializedSettings = new GsonBuilder().create().fromJson(serialized, PrivacySettings.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // if the above correctly parsed the string, it will be an object
        if (deserializedSettings != null && !new PrivacySettings().equals(deserializedSettings)) {
            // nothing to do
            return;
        }

        // otherwise, we will parse it manually, to find the actual keys in it
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(serialized);
        } catch (JsonSyntaxException e) {
            // not JSON at all: left as it is
            e.printStackTrace();
            return;
        }

        // A valid JSON value that is not an object, such as an array or a bare string, cannot hold
        // settings, so it is blanked.
        if (!parsed.isJsonObject()) {
            prefs.put(settingsKey, "");
            return;
        }

        Map<?, ?> strings = null;
        Boolean b = null;

        // Scans the top-level entries. An object value becomes the enabled-keys map and a
        // primitive that converts to a boolean becomes the default flag. If several entries
        // qualify, the last one read wins, e.g. {"x":{...},"y":true} gives map x and flag true.
        for (Map.Entry<String, JsonElement> entry : parsed.getAsJsonObject().entrySet()) {
            if (entry.getValue().isJsonObject()) {
                strings = new GsonBuilder().create().fromJson(entry.getValue(), Map.class);
            } else if (entry.getValue().isJsonPrimitive()) {
                try {
                    b = entry.getValue().getAsBoolean();
                } catch (ClassCastException | IllegalStateException ignored) {
                    // do nothing
                }
            }
        }

        // we expect to have fully recovered the settings here
        if (b == null || strings == null) {
            // clear the unusable stored settings
            prefs.put(settingsKey, "");
            return;
        }

        // we manually apply the settings we found; version will be taken from current stored value
        PrivacySettings privacySettings = new PrivacySettings();
        privacySettings.setEnabledKeys((Map<String, Boolean>)strings);
        privacySettings.setEnabledByDefault(b);
        // Rewrites the settings in their regular form, so the next getPrivacySettings parses them
        // directly.
        applySettings(privacySettings);
    }

    @Override
    public void migrateLegacySettings() {
        String appleMapsKey = "preferences_gdpr_settings_before_apple_bugfix";
        String oldAppleMapsSettings = prefs.get(appleMapsKey, "");

        // if settings are stored under the legacy key, move them to the current company's key
        if (!"".equals(oldAppleMapsSettings)) {
            // This overwrites whatever is already stored for the company. Blanking the legacy key
            // afterwards keeps later calls from moving the old value again.
            String newTrackersKey = "preferences_gdpr_settings_" + prefs.get("preferences_company_code", "");
            prefs.put(newTrackersKey, oldAppleMapsSettings);
            prefs.put(appleMapsKey, "");
        }
    }

    @Override
    public void applySettings(PrivacySettings privacySettings) {
        // Keeps the stored version (default 0) and rewrites it along with the settings, so only
        // the settings change.
        String gdprVersion = "preferences_gdpr_version_" + prefs.get("preferences_company_code", "");
        savePrivacySettings(privacySettings, prefs.get(gdprVersion, "0"));
    }

    @Override
    public void saveVersion(String version) {
        // Keyed by the company code read now, like the settings key.
        String companyCode = "preferences_gdpr_version_" + prefs.get("preferences_company_code", "");
        prefs.put(companyCode, version);
    }

    @Override
    public Observable<Boolean> loadConsents() {
        // The all-false map and the current settings are captured when loadConsents is called, not
        // when the response arrives. Each emission overwrites the allowlisted keys in that same
        // map and saves it, so the other keys of the twelve stay false.
        Map<String, Boolean> tools = buildToolMap(false);
        PrivacySettings currentSettings = getPrivacySettings();

        return fetchEssentialTools()
                .map(essentialsResponse -> mergeEssentialTools(tools, currentSettings, essentialsResponse));
    }

    @Override
    public Observable<GetGDPRCompanyToolsResponse> fetchTools() {
        // The request carries only the platform name and the locale suffix, with no stored
        // version, and the response is cacheable with the same TTL as fetchVersion.
        String os = appInfo.getPlatform().getName();
        String languageCode = getLanguageCode();

        GetGDPRCompanyToolsRequest toolsRequest = new GetGDPRCompanyToolsRequest();
        toolsRequest.setOs(os);
        toolsRequest.setVariant(languageCode);

        return api.request(new Request<>(GetGDPRCompanyToolsResponse.class)
                .setUrl("https://{domainMM}/mobile/service/index.php/gdprCompanyTools/api/{company}/{language}/{flavour}")
                .setRequestBody(toolsRequest)
                .setCacheable(true)
                .setCacheTtl(1800));
    }
}
