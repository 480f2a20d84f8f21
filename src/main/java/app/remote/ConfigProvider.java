/*
 * Declares synchronous getters for online state, login state, locale and the held config, next to
 * Observable fetches of the config, the login state and the config version.
 */
package app.remote;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.ConfigVersion;

import io.reactivex.rxjava3.core.Observable;

public interface ConfigProvider {

    boolean isOnline();

    boolean isLoggedIn();

    ConfigResponse getConfig();

    ConfigResponse.CompanyConfig getCompanyConfig(String key);

    Observable<ConfigResponse> fetchConfig();

    String getLocale();

    Observable<Boolean> fetchLoginState();

    Observable<ConfigVersion> getConfigVersion();

    /**
     * EncoreActionsProvider calls a method on this result without checking it for null.
     */
    ConfigResponse.CompanyConfig getCurrentCompanyConfig();
}
