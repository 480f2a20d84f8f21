/*
 * Fetches a catalog category through the API client and keeps descending while the answer is a
 * single result that is neither a product nor a model. getCategory sends a cacheable,
 * authenticated request whose CategoryErrorChecker turns non-OK status codes into exceptions. It
 * then hands each response to resolveCategory, which may call getCategory again with the lone
 * result's value as the category ID. One call can therefore chain several requests before its
 * Observable emits.
 */
package app.remote;

import com.torlera.core.models.services.GetCategoryRequest;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import app.functions.Mapper;

import app.errors.NoCategoryException;
import app.errors.NotVisibleException;
import app.errors.CategoryErrorException;
import app.errors.UnknownErrorException;
import javax.inject.Inject;

/**
 * Category Service used to fetch categories and their products.
 */
public class CategoryServiceImpl implements CategoryService {

    private final ApiClient client;

    @Inject
    public CategoryServiceImpl(ApiClient client) {
        this.client = client;
    }

    // Follows a single non-model result down to its sub-category; products and everything else are returned as is.
    private Observable<GetCategoryResponse> resolveCategory(final String
catalogId, GetCategoryResponse getCategoryResponse) throws Throwable {

        // Only the first result is checked here, so a product in first place ends the descent
        // however many results follow it.
        if ("PRODUCT".equals(getCategoryResponse.getCategoryResult().get(0).getResultType
                ())) {
            return Observable.just(getCategoryResponse);
        }

        if (getCategoryResponse.getCategoryResult().size() == 1 && !"MODEL".equals(getCategoryResponse
                .getCategoryResult().get(0).getResultType())) {
            // For example, one result whose type is neither PRODUCT nor MODEL and whose value is
            // "c7" leads to a fresh, error-checked request for category "c7" in the same catalog.
            return getCategory(catalogId, getCategoryResponse.getCategoryResult().get(0).getValue());
        }

        return Observable.just(getCategoryResponse);
    }

    @Override
    public Observable<GetCategoryResponse> getCategory(final String locale, final String categoryId) {

        GetCategoryRequest requestBody = new GetCategoryRequest();
        // The locale argument fills the catalog ID, and resolveCategory receives the same value
        // back as catalogId.
        requestBody.setCatalogID(locale);
        requestBody.setCategoryID(categoryId);

        // resolveCategory can be called inside flatMap despite declaring Throwable because RxJava
        // 3 functions may throw checked exceptions.
        return client.request(new Request<>(GetCategoryResponse.class)
                .setCacheable(true)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getCategory/{locale}/1.2;sid=")
                .setRequestBody(requestBody)
                .setAuthenticationRequired(true)
                .setErrorChecker(new CategoryErrorChecker()
        ))
                .flatMap(getCategoryResponse -> resolveCategory(locale, getCategoryResponse));
    }

    /**
     * Turns status codes into exceptions. Only OK passes, and any unrecognised or null status ends
     * in UnknownErrorException.
     */
    static class CategoryErrorChecker implements Mapper<GetCategoryResponse, GetCategoryResponse> {

        @Override
        public GetCategoryResponse apply(final GetCategoryResponse getCategoryResponse) {
            if ("OK".equals(getCategoryResponse.getStatusCode())) {
                return getCategoryResponse;
            } if ("ERROR_CATEGORY".equals(getCategoryResponse.getStatusCode())) {
                throw new CategoryErrorException();
            } if ("NO_RESULTS".equals(getCategoryResponse.getStatusCode())) {
                throw new NoCategoryException();
            } if ("NOT_VISIBLE".equals(getCategoryResponse.getStatusCode())) {
                throw new NotVisibleException();
            } else {
                throw new UnknownErrorException();
            }
        }
    }
}
