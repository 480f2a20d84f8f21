/*
 * Declares the remote product lookups, each answering with an Observable of a typed response. Most
 * take a single identifier, while availability, prices and multiple product data take collections.
 */
package app.remote;

import com.torlera.core.models.services.GetArticlesPriceResponse;
import com.torlera.core.models.services.GetAvailabilityRequest;
import com.torlera.core.models.services.GetAvailabilityResponse;
import com.torlera.core.models.services.GetEssentialProductDataResponse;
import com.torlera.core.models.services.GetLastOrderDetailsResponse;
import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * Remote product data: single and multiple product data, availability, prices, packaging units and
 * last order details.
 */
public interface ProductDataService {

    Observable<GetAvailabilityResponse> getAvailability(List<GetAvailabilityRequest.Product> products);

    /**
     * Takes two separate maps keyed by string, one for SKUs and one for products, each holding an
     * integer count per key.
     */
    Observable<GetArticlesPriceResponse> getArticlesPrice(Map<String, Integer> skuCounts, Map<String, Integer> productCounts);

    Observable<GetSingleProductDataResponse> getSingleProductData(String sku);

    /**
     * The Extended variants take the other kind of identifier. getSingleProductData and
     * getLastOrderDetails take an sku or ean and their Extended forms take a product, while for
     * packaging units it is the reverse.
     */
    Observable<GetSingleProductDataResponse> getSingleProductDataExtended(String product);

    Observable<GetPackagingUnitsResponse> getPackagingUnits(String product);

    Observable<GetLastOrderDetailsResponse> getLastOrderDetails(String ean);

    Observable<GetLastOrderDetailsResponse> getLastOrderDetailsExtended(String product);

    Observable<GetPackagingUnitsResponse> getPackagingUnitsExtended(String sku);

    Observable<GetEssentialProductDataResponse> getEssentialProductData(String sku, String productId);

    Observable<GetMultipleProductDataResponse> getMultipleProductData(List<String> categoryId);

    /**
     * Works like getMultipleProductData but adds a list of languages.
     */
    Observable<GetMultipleProductDataResponse> getMultipleProductDataFiltered(List<String> categoryId, List<String> languages);
}
