/*
 * Loads translation files from the server and hands them to a TranslationListener. Each request
 * sends the stored translation version and the market. Each non-null response goes to the
 * listener, and then its version is stored for the next request.
 */
package app.remote;

import com.torlera.core.models.services.TranslationRequest;
import com.torlera.core.models.services.TranslationResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.List;

import app.shop.AppConfig;
import app.shop.TranslationListener;

import app.contracts.SecureStorage;
import javax.inject.Inject;

public class TranslationRepository implements SyncService {

    private final ApiClient api;
    private final SecureStorage prefs;
    private final TranslationListener translationManager;

    @Inject
    public TranslationRepository(ApiClient api, SecureStorage prefs, TranslationListener translationManager) {
        this.api = api;
        this.prefs = prefs;
        this.translationManager = translationManager;
    }

    @Override
    public void clearTranslations() {
        // Only signals the listener that loading started; nothing is removed from storage here.
        translationManager.onLoadStarted();
    }

    @Override
    public Observable<Boolean> fetchTranslations(List<Integer> fileIds) {
        TranslationRequest translationRequest = new TranslationRequest();
        translationRequest.setFileIds(fileIds);
        // The stored version defaults to 0; a non-integer value throws NumberFormatException
        // before the request is built.
        translationRequest.setVersion(Integer.parseInt(prefs.get("preferences_translation_version", "0")));
        translationRequest.setFlavour(AppConfig.getMarket());

        return api.request(new Request<>(TranslationResponse.class)
                .setUrl("https://{domainMM}/mobile/service/index.php/translationversion")
                .setRequestBody(translationRequest))
                .map(this::applyTranslations);
    }

    /**
     * Fixed groups of file IDs for callers to pass to fetchTranslations; lists from Arrays.asList
     * are fixed-size.
     */
    public static final List<Integer> primaryFileIds = Arrays.asList(19, 13);
    public static final List<Integer> secondaryFileIds = Arrays.asList(3, 20);

    private Boolean applyTranslations(TranslationResponse translationResponse) throws Throwable {
        // The listener is called first and the version is stored after; a null response changes
        // nothing and yields false.
        if (translationResponse != null) {
            translationManager.onTranslationsLoaded(translationResponse);
            prefs.put("preferences_translation_version", String.valueOf(translationResponse.getVersion()));
        }
        return translationResponse != null;
    }
}
