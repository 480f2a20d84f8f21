package app.remote;

import com.torlera.core.models.services.GlueOptionsResponse;
import com.torlera.core.models.services.GlueProductResponse;
import com.torlera.core.models.services.GlueResultCountResponse;

import eg.c_2;

import java.util.List;

public interface GlueService {

    /**
     * The same four filter arguments (category, brand, filter, filterName) are shared with
     * getFilteredOptions and searchProducts.
     */
    c_2<GlueResultCountResponse> getResultCount(String category, String brand, String filter, String filterName);

    c_2<GlueOptionsResponse> getAllOptions();

    c_2<GlueOptionsResponse> getFilteredOptions(String category, String brand, String filter, String filterName);

    /**
     * All paging and sorting values, including page and pageSize, are passed as Strings.
     */
    c_2<List<GlueProductResponse>> searchProducts(String category, String brand, String filter, String filterName, String paging, String sort, String sortBy, String page, String pageSize);

    c_2<GlueOptionsResponse> getOptionsByCategory(String category, String filterBy);

    c_2<GlueOptionsResponse> getOptions(String filterBy);

    c_2<GlueOptionsResponse> getOptionsForQuery(String query, String filterBy, String value);
}
