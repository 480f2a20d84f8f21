/*
 * Declares privacy-consent storage and lookup: fetching the consent version and tool lists from
 * the server, reading and writing stored per-tool consent, and repairing or migrating stored
 * settings. GdprRepositoryImpl in this package implements it over secure storage.
 */
package app.remote;

import com.torlera.core.helpers.general.PrivacySettings;
import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;

import io.reactivex.rxjava3.core.Observable;

public interface GdprRepository {

    Observable<GetGDPRCompanyVersionResponse> fetchVersion();

    PrivacySettings getPrivacySettings();

    void setToolEnabled(String key, boolean enabled);

    void savePrivacySettings(PrivacySettings privacySettings, String version);

    boolean isToolEnabled(String key);

    Observable<GetGDPRCompanyToolsResponse> fetchEssentialTools();

    void acceptAllTools();

    void repairSettings();

    void migrateLegacySettings();

    void applySettings(PrivacySettings privacySettings);

    void saveVersion(String version);

    Observable<Boolean> loadConsents();

    Observable<GetGDPRCompanyToolsResponse> fetchTools();
}
