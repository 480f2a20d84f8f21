/*
 * Combines a scanned product's essential data and packaging units, optional prices and
 * availability, the scan metadata, the amount and a loading flag into one cart item. A product
 * with status ERROR_NOTAVAILABLE is rejected with a PackagingException that carries the packaging
 * units. Otherwise the packaging unit whose EAN equals the product EAN is found and the basic
 * fields and formatted amount are filled in. Price and availability are then taken from entries
 * that match the scanned value, or loading state is set when a response is absent.
 */
package app.mapping;

import com.google.common.base.Optional;
import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.services.GetArticlesPriceResponse;
import com.torlera.core.models.services.GetAvailabilityResponse;
import com.torlera.core.models.services.GetEssentialProductDataResponse;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.services.GetPackagingUnitsResponse.PackagingUnit;
import com.torlera.core.models.views.CartDisplayItem.CartItem;
import app.errors.PackagingException;
import app.shop.AmountPickerUtils;
import app.shop.AvailabilityStatusMapper;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import app.functions.CartItemCombiner;

import java.text.MessageFormat;
import java.util.List;
import javax.inject.Inject;

public class ScannedCartItemMapper implements
        CartItemCombiner<
                GetEssentialProductDataResponse,
                GetPackagingUnitsResponse,
                Optional<GetArticlesPriceResponse>,
                Optional<GetAvailabilityResponse>,
                ScanMetaData,
                Integer,
                Boolean,
                CartItem> {

    /**
     * Turns an availability status and a quantity in packaging units into display text.
     */
    private final AvailabilityStatusMapper availabilityFormatter;

    @Inject
    public ScannedCartItemMapper(AvailabilityStatusMapper availabilityFormatter) {
        this.availabilityFormatter = availabilityFormatter;
    }

    @Override
    public CartItem combine(GetEssentialProductDataResponse getEssentialProductDataResponse, GetPackagingUnitsResponse getPackagingUnitsResponse, Optional<GetArticlesPriceResponse> getPricesResponse, Optional<GetAvailabilityResponse> getAvailabilityResponse, ScanMetaData scanMetaData, Integer amount, Boolean pricesLoading) {
        CartItem cartItem = new CartItem();
        // Prices and availability are matched against this scanned value, not against the product
        // EAN returned by the service.
        String eanProductNumber = scanMetaData.getValue();


        // This check runs before any lookup, so no cart item is built for this status.
        if ("ERROR_NOTAVAILABLE".equals(getEssentialProductDataResponse.getStatusCode())) {
            throw new PackagingException(getPackagingUnitsResponse.getPackagingUnits());
        }

        // Getting packaging unit data for the given barcode
        GetPackagingUnitsResponse.PackagingUnit packagingUnit = findPackagingUnit(
                getEssentialProductDataResponse.getEan(),
                getPackagingUnitsResponse.getPackagingUnits()
        );

        // assign some basic data from the product
        String positionText = MessageFormat.format(
                Localizer.getString("subscription_detail_articlenumber"),
                getEssentialProductDataResponse.getProduct()
        );
        // findPackagingUnit returns null when no unit carries the product EAN. The unit is
        // dereferenced here, so a matching unit is required.
        String amountFormatted = AmountPickerUtils.formatAmountWithPackaging(
                amount,
                packagingUnit.getPu(),
                packagingUnit.getQuantityUnit()
        );
        cartItem.setIdentifier(getEssentialProductDataResponse.getEan());
        cartItem.setProductNo(getEssentialProductDataResponse.getProduct());
        cartItem.setIdentifier2(getEssentialProductDataResponse.getSku());
        cartItem.setName(getEssentialProductDataResponse.getName());
        cartItem.setDesignation(getEssentialProductDataResponse.getDesignation());
        // articleNo holds the localized pattern filled with the product number, while positionText
        // comes from the scan metadata.
        cartItem.setArticleNo(positionText);
        cartItem.setPositionText(scanMetaData.getPositionMetaData().getPositionText());
        cartItem.setCostCenter(scanMetaData.getPositionMetaData().getCostCenter());
        cartItem.setCostCenterType(scanMetaData.getPositionMetaData().getCostUnitType());
        cartItem.setAmountInt(amount);
        cartItem.setAmount(amountFormatted);
        cartItem.setPackagingSize(packagingUnit.getPu());
        cartItem.setQuantityUnit(packagingUnit.getQuantityUnit());

        if (getEssentialProductDataResponse.getImages() != null && getEssentialProductDataResponse.getImages().size() > 0) {
            // Only the first image is used.
            cartItem.setImageUrl(getEssentialProductDataResponse.getImages().get(0));
        }

        // Assign price information to position
        if (getPricesResponse.isPresent()) {
            // Each matching article overwrites the price, so with several matches the last one
            // wins. With no match, price and pricesLoading keep their defaults.
            for (GetArticlesPriceResponse.Article getPricesItem : getPricesResponse.get().getArticles()) {
                if (isPriceMatch(eanProductNumber, getPricesItem)) {
                    // format price
                    String priceFormatted = PriceDisplay.formatPrice(
                            getPricesItem.getPrice(),
                            getPricesItem.getCurrency(),
                            true
                    );
                    // assign prices
                    cartItem.setPrice(priceFormatted);
                    cartItem.setPricesLoading(false);
                }
            }
        } else {
            cartItem.setPrice(null);
            // Without a price response, price is cleared and the loading state mirrors the
            // pricesLoading flag.
            cartItem.setPricesLoading(pricesLoading);
        }

        // Assign availability information to position
        if (getAvailabilityResponse.isPresent()) {
            for (GetAvailabilityResponse.Availability getAvailabilityItem : getAvailabilityResponse.get().getAvailabilities()) {
                if (isAvailabilityMatch(eanProductNumber, getAvailabilityItem)) {
                    // Like the price, disabled and availability are overwritten by each match, so
                    // the last matching entry decides.
                    cartItem.setDisabled("NOT_ORDERABLE".equals(getAvailabilityItem.getAvailabilityStatus()));
                    // Map the availability status to a display text
                    try {
                        // If mapping throws NumberFormatException or NullPointerException, the
                        // exception is caught and availability stays null, so the cart item is
                        // still returned.
                        cartItem.setAvailability(this.availabilityFormatter.mapStatus(getAvailabilityItem.getAvailabilityStatus(), getAvailabilityItem.getAvailableQuantityInPackingUnits()));
                    } catch (NumberFormatException | NullPointerException e) {
                        // Clear availability when the status can't be mapped
                        e.printStackTrace();
                        cartItem.setAvailability(null);
                    }
                }
            }
        } else { // Display loader
            // When availability is absent, the price loading flag also decides whether an
            // availability loader with localized text is shown.
            if (pricesLoading) {
                cartItem.setAvailability(null);
                cartItem.setAvailabilityLoading(true);
                cartItem.setAvailabilityLoadingText(Localizer.getString("productdetail_availability_loading"));
            } else {
                cartItem.setAvailability(null);
            }
        }

        return cartItem;
    }

    boolean isAvailabilityMatch(String eanProductNumber, GetAvailabilityResponse.Availability getAvailabilityItem) {
        // An entry matches on an exact EAN or when the scanned value starts with the entry's
        // product number. For example, scanned "0123456" matches product "0123". The scanned value
        // must be non-null.
        boolean ean = eanProductNumber.equals(getAvailabilityItem.getEan());
        boolean product = getAvailabilityItem.getProduct() != null && eanProductNumber.startsWith(getAvailabilityItem.getProduct());

        return ean || product;
    }

    boolean isPriceMatch(String eanProductNumber, GetArticlesPriceResponse.Article getPricesItem) {
        boolean ean = eanProductNumber.equals(getPricesItem.getEan());
        boolean product = getPricesItem.getProduct() != null && eanProductNumber.startsWith(getPricesItem.getProduct());

        return ean || product;
    }

    /**
     * Returns the first unit whose EAN equals the given one, or null when none does. The given EAN
     * must be non-null.
     */
    PackagingUnit findPackagingUnit(String ean, List<PackagingUnit> packagingUnits) {
        for (PackagingUnit packagingUnit : packagingUnits) {
            if (ean.equals(packagingUnit.getEan())) {
                return packagingUnit;
            }
        }
        return null;
    }

}
