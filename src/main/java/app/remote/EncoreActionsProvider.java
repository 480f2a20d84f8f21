/*
 * Picks the action URL from the current company config that fits the app language and fetches it
 * through ApiClient only when that entry has version "2". It emits an absent Optional when no URLs
 * are configured or the chosen version differs, and otherwise the fetched response, with a default
 * reward type filled in, wrapped in an Optional.
 */
package app.remote;

import com.google.common.base.Optional;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.EncoreActionsResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import app.contracts.SecureStorage;
import javax.inject.Inject;

public class EncoreActionsProvider implements EncoreActionsApi {
    private final SecureStorage preferences;
    private final ConfigProvider configProvider;
    private final ApiClient serviceClient;

    @Inject
    public EncoreActionsProvider(SecureStorage preferences, ConfigProvider configProvider,
            ApiClient serviceClient) {
        this.preferences = preferences;
        this.configProvider = configProvider;
        this.serviceClient = serviceClient;
    }

    @Override
    public Observable<Optional<EncoreActionsResponse>> getEncoreActions() {
        ConfigResponse.CompanyConfig config = this.configProvider.getCurrentCompanyConfig();
        String language = this.preferences.get("preferences_app_locale", "de_DE");
        // The language is the part before the first underscore, so "de_DE" gives "de"; the stored
        // value must contain an underscore for this substring call to succeed.
        String lang = language.substring(0, language.indexOf("_"));
        if (config.getEncoreActionUrls() == null || config.getEncoreActionUrls().size() <= 0) {
            return Observable.just(Optional.absent());
        }
        // The first configured URL is used unless one matches the app language
        ConfigResponse.EncoreActionUrl chosen = config.getEncoreActionUrls().get(0);
        for (ConfigResponse.EncoreActionUrl u : config.getEncoreActionUrls()) {
            // Only the configured side is lowercased, so a lang of "de" matches "DE" or "de", but
            // a stored locale beginning "DE_" matches nothing and keeps the first URL.
            if (lang.equals(u.getLanguage().toLowerCase())) {
                chosen = u;
                break;
            }
        }
        // Only the chosen entry's version counts: a language match with version "1" gives absent
        // even if the first URL is version "2".
        if (!"2".equals(chosen.getVersion())) {
            return Observable.just(Optional.absent());
        }
        return this.serviceClient
                .request(new Request<>(EncoreActionsResponse.class)
                        .setCacheable(true)
                        .setCacheTtl(1800)
                        .setRequestMethod("GET")
                        .setUrl(chosen.getUrl()))
                .flatMap(EncoreActionsProvider::applyRewardDefault);
    }

    // A response without a reward type counts as a product reward
    private static ObservableSource<Optional<EncoreActionsResponse>> applyRewardDefault(EncoreActionsResponse resp)
            throws Throwable {
        // The default is written into the response object itself; a null response becomes
        // Optional.absent through fromNullable.
        if (resp != null && resp.getRewardType() == null) {
            resp.setRewardType("product");
        }
        return Observable.just(Optional.fromNullable(resp));
    }
}
