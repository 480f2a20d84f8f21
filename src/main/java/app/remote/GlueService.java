/*
 * Declares the GlueService lookups, each returning an Observable: a result count, option lists
 * (all options, filtered options, options by category, options by a filterBy value, or options for
 * a query), and a product search. Three methods share the category, brand, filter and filterName
 * parameters, and searchProducts adds five property filters to them.
 */
package app.remote;

import com.torlera.core.models.services.GlueOptionsResponse;
import com.torlera.core.models.services.GlueProductResponse;
import com.torlera.core.models.services.GlueResultCountResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface GlueService {

    Observable<GlueResultCountResponse> getResultCount(String category, String brand, String filter, String filterName);

    Observable<GlueOptionsResponse> getAllOptions();

    Observable<GlueOptionsResponse> getFilteredOptions(String category, String brand, String filter, String filterName);

    /**
     * The four materials, then the five property filters; a null property is not restricted.
     */
    Observable<List<GlueProductResponse>> searchProducts(String category, String brand, String filter, String filterName, String temperature, String fixation, String gapFilling, String surfaces, String elasticity);

    Observable<GlueOptionsResponse> getOptionsByCategory(String category, String filterBy);

    Observable<GlueOptionsResponse> getOptions(String filterBy);

    Observable<GlueOptionsResponse> getOptionsForQuery(String query, String filterBy, String value);
}
