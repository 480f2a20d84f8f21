package app.cart.units;

import com.google.common.base.Optional;
import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.services.GetArticlesPriceResponse;
import com.torlera.core.models.services.GetAvailabilityRequest;
import com.torlera.core.models.services.GetAvailabilityResponse;
import com.torlera.core.models.services.GetEssentialProductDataResponse;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.views.CartDisplayItem;

import eg.c_2;
import eg.f_2;

import app.mapping.CartItemMapper3;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.remote.ProductDataService;
import app.remote.UserAccountService;

public class ScanResolver {
    private final ProductDataService productService;
    private final UserAccountService settings;
    private final CartItemMapper3 priceService;

    public ScanResolver(ProductDataService productService, UserAccountService
            settings, CartItemMapper3 priceService) {
        this.productService = productService;
        this.settings = settings;
        this.priceService = priceService;
    }

    private f_2 buildResolvedItem(String value, ScanMetaData.ValueType valueType, int count, ScanMetaData scanData, GetEssentialProductDataResponse response) throws Throwable {
        // For ERROR_NOTAVAILABLE, packaging units are looked up as an article by the product from
        // the response, not by the scanned value. Prices are then not fetched at all.
        boolean notAvailable = "ERROR_NOTAVAILABLE".equals(response.getStatusCode());
        boolean loggedIn = settings.isLoggedIn();

        c_2 packagingSource = notAvailable ?
                fetchPackagingUnits(response.getProduct(), ScanMetaData.ValueType.ARTICLE)
                :
                fetchPackagingUnits(value, valueType);

        c_2 absentPrices = c_2.M(Optional.absent());

        c_2 absentAvailability = c_2.M(Optional.absent());

        // Availability is requested only for logged-in users. Otherwise it is Optional.absent()
        // and no request is made.
        c_2 availability = loggedIn ?
                fetchAvailability(value, valueType, count).E(Optional.absent()).i()
                :
                absentAvailability;

        // Prices need three things: a login, the displayPrices setting and an available product.
        // The short-circuit && means getLoginResponse() is only called when the user is logged in.
        c_2 prices = loggedIn
                &&
                settings.getLoginResponse().getSettings().isDisplayPrices()
                && !notAvailable ?
                fetchPrices(value, valueType, count)
                        .E(Optional.absent()).i() :
                absentPrices;

        return c_2.h
                (
                        c_2.M(response),
                        packagingSource,
                        prices.Y(c_2.M(Optional.absent())),
                        availability.Y(c_2.M(Optional.absent())),
                        c_2.M(scanData),
                        c_2.M(count),
                        c_2.M(loggedIn),
                        priceService
                );
    }

    /**
     * Product data is fetched first because its status code decides how packaging units and prices
     * are loaded.
     */
    public c_2<CartDisplayItem.CartItem> resolveScan(ScanMetaData data, int count) {
        String value = data.getValue();
        ScanMetaData.ValueType valueType = data.getValueType();

        return fetchProductData(value, valueType)
                .F(response -> buildResolvedItem(value, valueType, count, data, response));
    }

    /**
     * The single entry maps the scanned value to its count, e.g. {"4011": 3}. It goes in the EAN
     * slot for EAN scans and in the article-number slot otherwise, and the other slot is null.
     */
    c_2<Optional<GetArticlesPriceResponse>> fetchPrices(String value, ScanMetaData.ValueType valueType, int count) {
        Map counts = new HashMap<>();
        counts.put(value, count);

        if (ScanMetaData.ValueType.EAN == valueType) {
            return productService.getArticlesPrice(counts, null).N(Optional::of);
        } else {
            return productService.getArticlesPrice(null, counts).N(Optional::of);
        }
    }

    /**
     * The request holds one product, with exactly one of ean or product set, depending on the scan
     * type.
     */
    c_2<Optional<GetAvailabilityResponse>> fetchAvailability(String value, ScanMetaData.ValueType valueType, int count) {
        GetAvailabilityRequest.Product product = new GetAvailabilityRequest.Product();
        product.setCount(count);
        if (ScanMetaData.ValueType.EAN == valueType) {
            product.setEan(value);
        } else {
            product.setProduct(value);
        }
        return productService.getAvailability(Collections.singletonList(product)).N(Optional::of);
    }

    /**
     * EAN scans fill the first argument and anything else fills the second. The unused argument is
     * null.
     */
    c_2<GetEssentialProductDataResponse> fetchProductData(String value, ScanMetaData.ValueType valueType) {
        if (ScanMetaData.ValueType.EAN == valueType) {
            return productService.getEssentialProductData(value, null);
        } else {
            return productService.getEssentialProductData(null, value);
        }
    }

    c_2<GetPackagingUnitsResponse> fetchPackagingUnits(String value, ScanMetaData.ValueType valueType) {
        if (ScanMetaData.ValueType.EAN == valueType) {
            return productService.getPackagingUnitsExtended(value);
        } else {
            return productService.getPackagingUnits(value);
        }
    }
}
