/*
 * Builds request bodies for product data, availability, prices, packaging units and last orders,
 * and sends each through the injected ApiClient as a cacheable, authenticated request to a URL
 * template with {domain}, {company} and {locale} placeholders. Most requests also carry a checker
 * function that returns the response on a good status and throws an app exception otherwise.
 * Single-product lookups add a step before anything is emitted: the data of each type "3" asset
 * becomes thumbnail URLs, and those URLs plus an id cut from them are written back onto the same
 * response.
 */
package app.remote;

import com.torlera.core.models.services.GetArticlesPriceRequest;
import com.torlera.core.models.services.GetArticlesPriceResponse;
import com.torlera.core.models.services.GetAvailabilityRequest;
import com.torlera.core.models.services.GetAvailabilityResponse;
import com.torlera.core.models.services.GetEssentialProductDataRequest;
import com.torlera.core.models.services.GetEssentialProductDataResponse;
import com.torlera.core.models.services.GetLastOrderDetailsRequest;
import com.torlera.core.models.services.GetLastOrderDetailsResponse;
import com.torlera.core.models.services.GetMultipleProductDataRequest;
import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.services.GetPackagingUnitsRequest;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.services.GetSingleProductDataRequest;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.services.helpers.Request;

import app.errors.ProductNotFoundException;
import app.errors.NoCategoryException;
import app.errors.PackagingException;
import app.errors.UnknownErrorException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

public class ProductServiceImpl implements ProductDataService {

    /**
     * This is the service's only state; every request built here goes through this client.
     */
    private final ApiClient executor;

    @Inject
    public ProductServiceImpl(ApiClient executor) {
        this.executor = executor;
    }

    /**
     * Shared by the EAN and product-id lookups below; no error checker is attached, so any status
     * code reaches the subscriber.
     */
    private Observable<GetLastOrderDetailsResponse> fetchLastOrderDetails(GetLastOrderDetailsRequest getLastOrderDetails) {
        return executor.request(new Request<>(GetLastOrderDetailsResponse.class)
            .setCacheable(true)
            .setUrl("https://{domain}/EXT-REST-API/{company}/getLastOrderDetails/{locale}/1.0;sid=")
            .setRequestBody(getLastOrderDetails)
            .setAuthenticationRequired(true));
    }

    /**
     * Shared by both multiple-product methods and, like the last-order call, sent without an error
     * checker.
     */
    private Observable<GetMultipleProductDataResponse> fetchMultipleProductData(GetMultipleProductDataRequest multipleProductDataRequest) {
        return executor.request(new Request<>(GetMultipleProductDataResponse.class)
            .setCacheable(true)
            .setUrl("https://{domain}/EXT-REST-API/{company}/getMultipleProductData/{locale}/2.0;sid=")
            .setRequestBody(multipleProductDataRequest)
            .setAuthenticationRequired(true));
    }

    /**
     * Shared by both packaging-unit lookups; PackagingErrorChecker decides which statuses become
     * exceptions.
     */
    private Observable<GetPackagingUnitsResponse> fetchPackagingUnits(GetPackagingUnitsRequest getPackagingUnitsRequest) {
        return executor.request(new Request<>(GetPackagingUnitsResponse.class)
            .setCacheable(true)
            .setUrl("https://{domain}/EXT-REST-API/{company}/getPackagingUnits/{locale}/1.0;sid=")
            .setRequestBody(getPackagingUnitsRequest)
            .setAuthenticationRequired(true)
            .setErrorChecker(new PackagingErrorChecker()));
    }

    /**
     * flatMap runs loadVideoThumbnails only on responses that passed SingleProductErrorChecker, so
     * subscribers never see the raw video asset URLs of a successful response.
     */
    private Observable<GetSingleProductDataResponse> fetchSingleProductData(GetSingleProductDataRequest
                                                                                       getSingleProductDataRequest) {
        return executor.request(new Request<>(GetSingleProductDataResponse.class)
            .setCacheable(true)
            .setUrl("https://{domain}/EXT-REST-API/{company}/getSingleProductData/{locale}/1.4;sid=")
            .setRequestBody(getSingleProductDataRequest)
            .setAuthenticationRequired(true)
            .setErrorChecker(new SingleProductErrorChecker()))
            .flatMap(this::loadVideoThumbnails);
    }

    /**
     * Selects the assets whose data is rewritten; attachYoutubeIds repeats the same type "3" test,
     * so both must stay in step, and a null type throws NullPointerException.
     */
    private static boolean isVideoAsset(GetSingleProductDataResponse.Asset asset) throws Throwable {
        return asset.getType().equals("3");
    }

    /**
     * Method-reference adapter for the map step; because thumbnailUrl is protected, a subclass
     * override changes this stream too.
     */
    private String toThumbnailUrl(GetSingleProductDataResponse.Asset.Data it) throws Throwable {
        return thumbnailUrl(it.getUrl());
    }

    /**
     * Filters out the results that thumbnailUrl produces for URLs starting with http.
     */
    private static boolean isNotEmpty(String it) throws Throwable {
        return !"".equals(it);
    }

    /**
     * Mutates the asset objects of the given response in place and returns the same instance. It
     * walks type "3" assets in the same order loadVideoThumbnails did, with offset holding the
     * index in ids of the current asset's first thumbnail, so the two stay aligned only while each
     * kept entry has exactly one id.
     */
    private static GetSingleProductDataResponse attachYoutubeIds(GetSingleProductDataResponse response, List ids) throws Throwable {
        int offset = 0;
        for (GetSingleProductDataResponse.Asset videoAsset : response.getAssets()) {
            if (videoAsset.getType().equals("3")) {
                // thumbnailUrl gives "" for URLs starting with "http", and isNotEmpty drops those,
                // so such entries have no id. Removing them here realigns the positions.
                // Drop entries whose URL is already a plain http link
                final List<GetSingleProductDataResponse.Asset.Data> kept = new ArrayList<>();
                for (GetSingleProductDataResponse.Asset.Data asset : videoAsset.getData()) {
                    if (!asset.getUrl().startsWith("http")) {
                        kept.add(asset);
                    }
                }
                // setData replaces the list before the loop below reads getData, so index i counts
                // kept entries only.
                videoAsset.setData(kept);
                // Add youtubeIDs
                final List<GetSingleProductDataResponse.Asset.Data> data = new ArrayList<>();
                for (int i = 0; i < videoAsset.getData().size(); i++) {
                    // ids is a raw list of the thumbnail URLs, hence the cast; fewer ids than kept
                    // entries makes get throw IndexOutOfBoundsException and fails the stream.
                    final String url = (String) ids.get(offset + i);
                    final String youtubeId = url.split("/")[4];
                    // Overwrites the comma-separated source value with the thumbnail URL, so the
                    // original value cannot be read back from the response afterwards.
                    videoAsset.getData().get(i).setUrl(url);
                    videoAsset.getData().get(i).setYoutubeId(youtubeId);
                    data.add(videoAsset.getData().get(i));
                }
                videoAsset.setData(data);
                // Example: two video assets keeping 2 and 1 entries read ids 0 and 1, then id 2.
                offset += data.size();
            }
        }
        return response;
    }

    /**
     * Flattens the data of every type "3" asset in order, maps each URL to a thumbnail URL, drops
     * empty results and gathers the rest into one list, which toList emits only after all assets
     * are read. With no video assets the list is empty and the response is re-emitted unchanged.
     */
    private Observable<GetSingleProductDataResponse> loadVideoThumbnails(GetSingleProductDataResponse response) throws Throwable {
        return Observable.fromIterable(response.getAssets())
                .filter(ProductServiceImpl::isVideoAsset)
                .flatMapIterable(GetSingleProductDataResponse.Asset::getData)
                .map(this::toThumbnailUrl)
                .filter(ProductServiceImpl::isNotEmpty)
                .toList()
                .toObservable()
                .map(ids -> attachYoutubeIds(response, ids));
    }

    /**
     * The caller's product list becomes the request body as given; AvailabilityErrorChecker
     * accepts only the OK status.
     */
    @Override
    public Observable<GetAvailabilityResponse> getAvailability(List<GetAvailabilityRequest.Product> products) {
        GetAvailabilityRequest visitor = new GetAvailabilityRequest();
        visitor.setProducts(products);
        return executor.request(new Request<>(GetAvailabilityResponse.class)
                .setCacheable(true)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getAvailability/{locale}/1.0;sid=")
                .setRequestBody(visitor)
                .setAuthenticationRequired(true)
                .setErrorChecker(new AvailabilityErrorChecker()));
    }

    /**
     * Merges both maps into one article list, with EAN-keyed entries before product-keyed ones and
     * each entry carrying its count. A null map is skipped, so two nulls send an empty list.
     * Example: {A=2} and {P=1} give an article with EAN A and count 2, then one with product P and
     * count 1.
     */
    @Override
    public Observable<GetArticlesPriceResponse> getArticlesPrice(Map<String, Integer> skuCounts, Map<String, Integer> productCounts) {
        final GetArticlesPriceRequest visitor = new GetArticlesPriceRequest();
        final List<GetArticlesPriceRequest.Article> orderLines = new ArrayList<>();
        if (skuCounts != null) {
            for (Map.Entry<String, Integer> orderLine : skuCounts.entrySet()) {
                final GetArticlesPriceRequest.Article sku = new GetArticlesPriceRequest.Article();
                sku.setEan(orderLine.getKey());
                sku.setCount(orderLine.getValue());
                orderLines.add(sku);
            }
        }
        if (productCounts != null) {
            for (Map.Entry<String, Integer> orderLine : productCounts.entrySet()) {
                final GetArticlesPriceRequest.Article sku = new GetArticlesPriceRequest.Article();
                sku.setProduct(orderLine.getKey());
                sku.setCount(orderLine.getValue());
                orderLines.add(sku);
            }
        }
        visitor.setArticles(orderLines);
        return executor.request(new Request<>(GetArticlesPriceResponse.class)
                .setCacheable(true)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getArticlesPrice/{locale}/1.1;sid=")
                .setRequestBody(visitor)
                .setAuthenticationRequired(true)
                .setErrorChecker(new ArticlesPriceErrorChecker()));
    }

    /**
     * Looks up by EAN; the Extended variant sends a product id, and both get the video rewriting
     * in fetchSingleProductData.
     */
    @Override
    public Observable<GetSingleProductDataResponse> getSingleProductData(String sku) {
        GetSingleProductDataRequest visitor = new GetSingleProductDataRequest();
        visitor.setEan(sku);
        return fetchSingleProductData(visitor);
    }

    @Override
    public Observable<GetSingleProductDataResponse> getSingleProductDataExtended(String product) {
        GetSingleProductDataRequest visitor = new GetSingleProductDataRequest();
        visitor.setProduct(product);

        return fetchSingleProductData(visitor);
    }

    /**
     * Unlike the single-product and last-order pairs, here the plain method sends a product id and
     * the Extended method sends the EAN.
     */
    @Override
    public Observable<GetPackagingUnitsResponse> getPackagingUnits(String product) {
        GetPackagingUnitsRequest getPackagingUnitsRequest = new GetPackagingUnitsRequest();
        getPackagingUnitsRequest.setProduct(product);
        return fetchPackagingUnits(getPackagingUnitsRequest);
    }

    @Override
    public Observable<GetLastOrderDetailsResponse> getLastOrderDetails(String ean) {
        GetLastOrderDetailsRequest getLastOrderDetails = new GetLastOrderDetailsRequest();
        getLastOrderDetails.setEan(ean);
        return fetchLastOrderDetails(getLastOrderDetails);
    }

    /**
     * Use it if you want to call with Product id instead of EAN
     */
    @Override
    public Observable<GetLastOrderDetailsResponse> getLastOrderDetailsExtended(String product) {
        GetLastOrderDetailsRequest getLastOrderDetails = new GetLastOrderDetailsRequest();
        getLastOrderDetails.setProduct(product);
        return fetchLastOrderDetails(getLastOrderDetails);
    }

    @Override
    public Observable<GetPackagingUnitsResponse> getPackagingUnitsExtended(String sku) {
        GetPackagingUnitsRequest getPackagingUnitsRequest = new GetPackagingUnitsRequest();
        getPackagingUnitsRequest.setEan(sku);
        return fetchPackagingUnits(getPackagingUnitsRequest);
    }

    /**
     * Sets both EAN and product id on one request, unlike the other lookups, and performs no null
     * check on either argument.
     */
    @Override
    public Observable<GetEssentialProductDataResponse> getEssentialProductData(String sku, String productId) {
        GetEssentialProductDataRequest getEssentialProductDataRequest = new GetEssentialProductDataRequest();
        getEssentialProductDataRequest.setEan(sku);
        getEssentialProductDataRequest.setProduct(productId);
        return executor.request(new Request<>(GetEssentialProductDataResponse.class)
                .setCacheable(true)
                .setUrl("https://{domain}/EXT-REST-API/{company}/getEssentialProductData/{locale}/1.0;sid=")
                .setRequestBody(getEssentialProductDataRequest)
                .setAuthenticationRequired(true)
                .setErrorChecker(new EssentialDataErrorChecker()));
    }

    /**
     * erpInfo is fixed to ALL for both multiple-product methods; the filtered variant only adds
     * the languages list to the request constructor.
     */
    @Override
    public Observable<GetMultipleProductDataResponse> getMultipleProductData(List<String> categoryId) {
        GetMultipleProductDataRequest multipleProductDataRequest = new GetMultipleProductDataRequest(categoryId);
        multipleProductDataRequest.setErpInfo("ALL");
        return fetchMultipleProductData(multipleProductDataRequest);
    }

    @Override
    public Observable<GetMultipleProductDataResponse> getMultipleProductDataFiltered(
            List<String> categoryId,
            List<String> languages) {
        GetMultipleProductDataRequest multipleProductDataRequest = new GetMultipleProductDataRequest(categoryId, languages);
        multipleProductDataRequest.setErpInfo("ALL");
        return fetchMultipleProductData(multipleProductDataRequest);
    }

    /**
     * Example: x,abc,y gives start 2, id abc and a YouTube thumbnail URL for abc. Input without
     * two commas makes indexOf return -1 and substring throw, failing the single-product stream,
     * and a null url throws NullPointerException.
     */
    protected String thumbnailUrl(String url) {
        // The empty result marks entries for isNotEmpty to drop; attachYoutubeIds removes the same
        // entries with the same startsWith test.
        if (url.startsWith("http")) {
            return "";
        } else {
            // The video id sits between the first and the second comma
            int start = url.indexOf(',') + 1;
            String id = url.substring(start, url.indexOf(',', start));
            return "https://img.youtube.com/vi/" + id + "/maxresdefault.jpg";
        }
    }

    //region error checkers

    static class EssentialDataErrorChecker implements Function<GetEssentialProductDataResponse, GetEssentialProductDataResponse> {

        /**
         * ERROR_NOTAVAILABLE is passed through like OK. Any other unlisted status throws
         * UnknownErrorException, and a null status code makes the switch throw NullPointerException.
         */
        @Override
        public GetEssentialProductDataResponse apply(GetEssentialProductDataResponse response) {
            // Status strings are matched exactly, so a code that differs only in letter case
            // counts as unknown.
            switch (response.getStatusCode()) {
                case "OK":
                    return response;
                case "ERROR_NO_CATEGORY":
                    throw new NoCategoryException();
                case "ERROR_NO_PRODUCT":
                    throw new ProductNotFoundException();
                case "ERROR_NOTAVAILABLE":
                    return response;
            }
            throw new UnknownErrorException();
        }
    }

    /**
     * A null status also fails the OK comparison and throws UnknownErrorException.
     */
    static class AvailabilityErrorChecker implements Function<GetAvailabilityResponse, GetAvailabilityResponse> {
        @Override
        public GetAvailabilityResponse apply(GetAvailabilityResponse response) {
            if (!"OK".equals(response.getStatusCode())) {
                throw new UnknownErrorException();
            }
            return response;
        }
    }

    /**
     * Constants are compared first, so a null status code reaches UnknownErrorException rather than a
     * NullPointerException.
     */
    static class SingleProductErrorChecker implements Function<GetSingleProductDataResponse, GetSingleProductDataResponse> {
        @Override
        public GetSingleProductDataResponse apply(GetSingleProductDataResponse response) {
            if ("OK".equals(response.getStatusCode())) {
                return response;
            } else if ("ERROR_NOPRODUCTFOUND".equals(response.getStatusCode())) {
                throw new ProductNotFoundException();
            } else if ("ERROR_NOTAVAILABLE".equals(response.getStatusCode())) {
                // Missing category ids become empty strings, so PackagingException always gets
                // non-null arguments; the essential-data checker passes the same
                // ERROR_NOTAVAILABLE status through instead.
                String categoryId = response.getCategoryID() != null ? response.getCategoryID() : "";
                String familyCategoryId = response.getFamilyCategoryID() != null ? response.getFamilyCategoryID() : "";
                throw new PackagingException(categoryId, familyCategoryId);
            } else {
                throw new UnknownErrorException();
            }
        }
    }

    /**
     * Only ERROR_NO_PRODUCT is mapped to ProductNotFoundException; every other non-OK status, including
     * null, throws UnknownErrorException.
     */
    static class PackagingErrorChecker implements Function<GetPackagingUnitsResponse, GetPackagingUnitsResponse> {

        @Override
        public GetPackagingUnitsResponse apply(GetPackagingUnitsResponse packagingUnits) {
            if ("OK".equals(packagingUnits.getStatusCode())) {
                return packagingUnits;
            } else if ("ERROR_NO_PRODUCT".equals(packagingUnits.getStatusCode())) {
                throw new ProductNotFoundException();
            } else {
                throw new UnknownErrorException();
            }
        }
    }

    /**
     * The status code is never read: a response passes whenever its article list is non-null, even
     * if empty, and only a null list throws UnknownErrorException.
     */
    static class ArticlesPriceErrorChecker implements Function<GetArticlesPriceResponse, GetArticlesPriceResponse> {

        @Override
        public GetArticlesPriceResponse apply(GetArticlesPriceResponse response) {
            if (response.getArticles() == null) {
                throw new UnknownErrorException();
            }
            return response;
        }
    }

    //endregion
}
