/*
 * Resolves one scan, either an EAN or an article number, into a cart display item. resolveScan
 * fetches the essential product data. buildResolvedItem then combines that response with packaging
 * units, optional prices and availability, the scan data, the count and the login state, using
 * ScannedCartItemMapper as the combiner. Availability is requested only for logged-in users.
 * Prices also require the display-prices setting and a product that is available.
 */
package app.cart.units;

import com.google.common.base.Optional;
import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.services.GetArticlesPriceResponse;
import com.torlera.core.models.services.GetAvailabilityRequest;
import com.torlera.core.models.services.GetAvailabilityResponse;
import com.torlera.core.models.services.GetEssentialProductDataResponse;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.views.CartDisplayItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.mapping.ScannedCartItemMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.remote.ProductDataService;
import app.remote.UserAccountService;
import javax.inject.Inject;

public class ScanResolver {
    private final ProductDataService productService;
    private final UserAccountService settings;
    private final ScannedCartItemMapper priceService;

    @Inject
    public ScanResolver(ProductDataService productService, UserAccountService
            settings, ScannedCartItemMapper priceService) {
        this.productService = productService;
        this.settings = settings;
        this.priceService = priceService;
    }

    /**
     * Login state is read once per resolved scan and is also handed to the mapper, so the mapper
     * sees the same value that decided which calls were made.
     */
    private ObservableSource<CartDisplayItem.CartItem> buildResolvedItem(String value, ScanMetaData.ValueType valueType, int count, ScanMetaData scanData, GetEssentialProductDataResponse response) throws Throwable {
        boolean notAvailable = "ERROR_NOTAVAILABLE".equals(response.getStatusCode());
        boolean loggedIn = settings.isLoggedIn();

        // When the product is ERROR_NOTAVAILABLE, packaging is looked up by the response's product
        // value as an article number instead of by the scanned value.
        Observable packagingSource = notAvailable ?
                fetchPackagingUnits(response.getProduct(), ScanMetaData.ValueType.ARTICLE)
                :
                fetchPackagingUnits(value, valueType);

        Observable absentPrices = Observable.just(Optional.absent());

        Observable absentAvailability = Observable.just(Optional.absent());

        // first(Optional.absent()) keeps only the first availability emission and substitutes
        // absent when the call completes empty.
        Observable availability = loggedIn ?
                fetchAvailability(value, valueType, count).first(Optional.absent()).toObservable()
                :
                absentAvailability;

        Observable prices = loggedIn
                &&
                settings.getLoginResponse().getSettings().isDisplayPrices()
                && !notAvailable ?
                fetchPrices(value, valueType, count)
                        .first(Optional.absent()).toObservable() :
                absentPrices;

        // combineLatest waits until every source has emitted. Prefixing prices and availability
        // with absent lets an item emit as soon as the product data and packaging arrive. The
        // mapper may therefore run several times, first with absent values and then with real
        // ones. An error from any source fails the whole item.
        return Observable.combineLatest
                (
                        Observable.just(response),
                        packagingSource,
                        prices.startWith(Observable.just(Optional.absent())),
                        availability.startWith(Observable.just(Optional.absent())),
                        Observable.just(scanData),
                        Observable.just(count),
                        Observable.just(loggedIn),
                        priceService
                );
    }

    public Observable<CartDisplayItem.CartItem> resolveScan(ScanMetaData data, int count) {
        String value = data.getValue();
        ScanMetaData.ValueType valueType = data.getValueType();

        // flatMap builds one combined stream for each product-data emission.
        return fetchProductData(value, valueType)
                .flatMap(response -> buildResolvedItem(value, valueType, count, data, response));
    }

    /**
     * Builds a single-entry map from value to count. The map goes into the first argument for an
     * EAN and into the second for an article number, and the other argument is null.
     */
    Observable<Optional<GetArticlesPriceResponse>> fetchPrices(String value, ScanMetaData.ValueType valueType, int count) {
        Map counts = new HashMap<>();
        counts.put(value, count);

        if (ScanMetaData.ValueType.EAN == valueType) {
            return productService.getArticlesPrice(counts, null).map(Optional::of);
        } else {
            return productService.getArticlesPrice(null, counts).map(Optional::of);
        }
    }

    /**
     * Sends a one-product request whose count is the scanned count, keyed by EAN or by product
     * number.
     */
    Observable<Optional<GetAvailabilityResponse>> fetchAvailability(String value, ScanMetaData.ValueType valueType, int count) {
        GetAvailabilityRequest.Product product = new GetAvailabilityRequest.Product();
        product.setCount(count);
        if (ScanMetaData.ValueType.EAN == valueType) {
            product.setEan(value);
        } else {
            product.setProduct(value);
        }
        return productService.getAvailability(Collections.singletonList(product)).map(Optional::of);
    }

    Observable<GetEssentialProductDataResponse> fetchProductData(String value, ScanMetaData.ValueType valueType) {
        if (ScanMetaData.ValueType.EAN == valueType) {
            return productService.getEssentialProductData(value, null);
        } else {
            return productService.getEssentialProductData(null, value);
        }
    }

    /**
     * EANs use the extended lookup; anything else is treated as a product number.
     */
    Observable<GetPackagingUnitsResponse> fetchPackagingUnits(String value, ScanMetaData.ValueType valueType) {
        if (ScanMetaData.ValueType.EAN == valueType) {
            return productService.getPackagingUnitsExtended(value);
        } else {
            return productService.getPackagingUnits(value);
        }
    }
}
