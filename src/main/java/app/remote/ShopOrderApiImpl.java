/*
 * Places shop orders of four kinds by filling one CreateShopOrderRequest and sending it to the
 * createShopOrder endpoint through ApiClient. Each public method calls buildOrderRequest with the
 * flags and delivery option fixed for its kind, then calls send. buildOrderRequest copies optional
 * values only when they are present, turns the operating system into a number, and builds nested
 * shipping, pickup and unloading-point objects. Besides the injected client, the class keeps no
 * state.
 */
package app.remote;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.CreateShopOrderRequest;
import com.torlera.core.models.services.CreateShopOrderResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import app.errors.OrderNumberValidationException;
import app.errors.AllPlisValidationException;
import app.errors.ArticleErrorException;
import app.errors.ErpException;
import app.errors.PriceValidationException;
import app.errors.BudgetValidationException;
import app.errors.NoOrderRightsException;
import app.errors.OrderStillRunningException;
import app.errors.InvalidCouponException;
import app.errors.CouponValidationException;
import app.errors.StockValidationException;
import app.errors.ShoppingCartException;
import app.errors.UnknownErrorException;
import app.errors.OrderingLimitValidationException;
import javax.inject.Inject;

public class ShopOrderApiImpl implements ShopOrderApi {
    private final ApiClient client;

    /**
     * Maps the response status code to an exception. Only "OK" and "SHOP_ORDER_OK" pass the
     * response through. ERROR_REQUEST, ERROR_ERP and ERROR_CONNECTION all give ErpException
     * carrying the status message. ERROR_STOCK_VALIDATION and ERROR_AVAILABILITY_VALIDATION both
     * give StockValidationException.
     */
    public static class ShopOrderErrorChecker implements Function<CreateShopOrderResponse, CreateShopOrderResponse> {
        @Override
        public CreateShopOrderResponse apply(CreateShopOrderResponse response) {
            // Codes are compared with "x".equals(code), so a null status code matches none of them
            // and ends at UnknownErrorException.
            if ("OK".equals(response.getStatusCode())) {
                return response;
            }
            if ("SHOP_ORDER_OK".equals(response.getStatusCode())) {
                return response;
            }
            if ("RUNNING".equals(response.getStatusCode())) {
                throw new OrderStillRunningException();
            }
            // An authentication failure gives the generic UnknownErrorException, not a
            // login-specific error.
            if ("ERROR_AUTHENTICATION".equals(response.getStatusCode())) {
                throw new UnknownErrorException();
            }
            if ("ERROR_REQUEST".equals(response.getStatusCode())) {
                throw new ErpException(response.getStatusMessage());
            }
            if ("ERROR_ERP".equals(response.getStatusCode())) {
                throw new ErpException(response.getStatusMessage());
            }
            if ("ERROR_NO_ORDER_RIGHTS".equals(response.getStatusCode())) {
                throw new NoOrderRightsException();
            }
            if ("ERROR_ARTICLE".equals(response.getStatusCode())) {
                throw new ArticleErrorException();
            }
            if ("ERROR_CONNECTION".equals(response.getStatusCode())) {
                throw new ErpException(response.getStatusMessage());
            }
            if ("ERROR_COUPON".equals(response.getStatusCode())) {
                throw new InvalidCouponException();
            }
            if ("ERROR_COUPONS_VALIDATION".equals(response.getStatusCode())) {
                throw new CouponValidationException();
            }
            if ("ERROR_PRICE_IN_BASKET_VALIDATION".equals(response.getStatusCode())) {
                throw new PriceValidationException();
            }
            if ("ERROR_STOCK_VALIDATION".equals(response.getStatusCode())) {
                throw new StockValidationException();
            }
            if ("ERROR_ORDERING_LIMITS_VALIDATION".equals(response.getStatusCode())) {
                throw new OrderingLimitValidationException();
            }
            if ("ERROR_ALL_PLIS_VALIDATION".equals(response.getStatusCode())) {
                throw new AllPlisValidationException(response.getStatusMessage());
            }
            if ("ERROR_COST_UNIT_VALIDATION".equals(response.getStatusCode())) {
                throw new ShoppingCartException();
            }
            if ("ERROR_OWN_ORDER_NUMBERS_VALIDATION".equals(response.getStatusCode())) {
                throw new OrderNumberValidationException();
            }
            if ("ERROR_AVAILABILITY_VALIDATION".equals(response.getStatusCode())) {
                throw new StockValidationException();
            }
            if ("ERROR_BUDGET_VALIDATION".equals(response.getStatusCode())) {
                throw new BudgetValidationException();
            }
            throw new UnknownErrorException();
        }
    }

    @Inject
    public ShopOrderApiImpl(ApiClient apiClient) {
        this.client = apiClient;
    }

    /**
     * The public methods fix sameDay, buyBox and, except for the shipping variant, the delivery
     * option and date. Only placeOrder passes through a caller's ignoreCacCoupon.
     */
    private CreateShopOrderRequest buildOrderRequest(String userToken, OperatingSystem os, String email, String orderText, String costCenter, String costPerson, String deviceId, double totalOrderNetPrice, String customerOrderNumber, ShippingAddress shippingAddress, boolean sameDay, boolean buyBox, Branch branch, String phoneNumber, String paymentType, String paymentInfo, String responseUrl, String unloadingPointName, String receivingPoint, String deliveryType, String deliveryMarker, boolean ignoreCacCoupon) {
        CreateShopOrderRequest.OptShippingAddress optShippingAddress;
        CreateShopOrderRequest newOrderRequest = new CreateShopOrderRequest();
        newOrderRequest.setOrderToken(userToken);
        // IOS maps to 1, and anything else, ANDROID or null, maps to 2.
        newOrderRequest.setOs(os == OperatingSystem.IOS ? 1 : 2);
        // Null and empty are both left unset; the same rule covers order text, customer order
        // number, phone and payment info.
        if (email != null && email.length() > 0) {
            newOrderRequest.setEmail(email);
        }
        if (orderText != null && orderText.length() > 0) {
            newOrderRequest.setOrderText(orderText);
        }
        // costPerson depends on costCenter. With costCenter "" and costPerson "X", neither is
        // sent. With costCenter set, costPerson is sent even when null.
        if (costCenter != null && costCenter.length() > 0) {
            newOrderRequest.setCostCenter(costCenter);
            newOrderRequest.setCostUnitType(costPerson);
        }
        // Device ID and net price are set on every request, even when the device ID is null.
        newOrderRequest.setDeviceID(deviceId);
        newOrderRequest.setTotalOrderNetPrice(totalOrderNetPrice);
        if (customerOrderNumber != null && customerOrderNumber.length() > 0) {
            newOrderRequest.setCustomerOrderNumber(customerOrderNumber);
        }
        // A null address sends no shipping block, even from placeOrderSameDay or
        // placeOrderWithShipping.
        if (shippingAddress != null) {
            optShippingAddress = new CreateShopOrderRequest.OptShippingAddress();
            // The literal string "NULL" marks a missing id, salutation or fourth name; only these
            // three fields are checked for it.
            if (!"NULL".equals(shippingAddress.getAddressIdentifier())) {
                optShippingAddress.setId(shippingAddress.getAddressIdentifier());
            }
            if (!"NULL".equals(shippingAddress.getSalutation())) {
                optShippingAddress.setSalutation(shippingAddress.getSalutation());
            }
            // The remaining address fields are copied as they are, with null or "NULL" included.
            optShippingAddress.setName1(shippingAddress.getName());
            optShippingAddress.setName2(shippingAddress.getName2());
            optShippingAddress.setName3(shippingAddress.getName3());
            if (!"NULL".equals(shippingAddress.getName4())) {
                optShippingAddress.setName4(shippingAddress.getName4());
            }
            optShippingAddress.setStreet(shippingAddress.getStreet());
            optShippingAddress.setZip(shippingAddress.getZip());
            optShippingAddress.setCity(shippingAddress.getCity());
            optShippingAddress.setRegion(shippingAddress.getRegion());
            optShippingAddress.setCountry(shippingAddress.getCountry());
            newOrderRequest.setOptShippingAddress(optShippingAddress);
        }
        newOrderRequest.setSameDayDelivery(sameDay);
        newOrderRequest.setBuyBox(buyBox);
        // The branch plant is sent whenever a branch is given, same-day orders included.
        if (branch != null) {
            newOrderRequest.setBranch(branch.getPlant());
        }
        // A pickup address is built only for a non-null branch on an order that is not same-day.
        // placeOrderSameDay with a branch sends the plant but no pickup address.
        if (!(branch == null || sameDay)) {
            CreateShopOrderRequest.PickupAddress pickupAddress = new CreateShopOrderRequest.PickupAddress();
            pickupAddress.setName1(branch.getBranch());
            pickupAddress.setStreet(branch.getAddress());
            pickupAddress.setZip(branch.getZip());
            pickupAddress.setCity(branch.getLocation());
            pickupAddress.setEmail(branch.getEmail());
            newOrderRequest.setPickupAddress(pickupAddress);
        }
        if (phoneNumber != null && phoneNumber.length() > 0) {
            newOrderRequest.setPhone(phoneNumber);
        }
        // The payment type is omitted when it is null or "paymentTypeInvoice"; an empty string is
        // still sent.
        if (!(paymentType == null || "paymentTypeInvoice".equals(paymentType))) {
            newOrderRequest.setPaymentType(paymentType);
        }
        if (paymentInfo != null && paymentInfo.length() > 0) {
            newOrderRequest.setPaymentTypeAdditionSelectionValue(paymentInfo);
        }
        // This tests paymentType, not responseUrl. With paymentType "paymentTypeInvoice", any URL
        // is dropped. With paymentType null and responseUrl "x", the URL is sent.
        if (!(responseUrl == null || "paymentTypeInvoice".equals(paymentType))) {
            newOrderRequest.setResponseUrl(responseUrl);
        }
        // A non-null name, even an empty one, creates the unloading point; receivingPoint is
        // copied even when null.
        if (unloadingPointName != null) {
            CreateShopOrderRequest.UnloadingPoint unloadingPoint = new CreateShopOrderRequest.UnloadingPoint();
            unloadingPoint.setName(unloadingPointName);
            unloadingPoint.setReceivingPoint(receivingPoint);
            newOrderRequest.setUnloadingPoint(unloadingPoint);
        }
        // Delivery option, delivery date and the coupon flag are set on every request, even when
        // null or false.
        newOrderRequest.setDeliveryOption(deliveryType);
        newOrderRequest.setDeliveryDate(deliveryMarker);
        newOrderRequest.setIgnoreCacCoupon(ignoreCacCoupon);
        return newOrderRequest;
    }

    /**
     * Used by all four order kinds; it requires authentication, attaches ShopOrderErrorChecker,
     * and is not marked cacheable.
     */
    private Observable<CreateShopOrderResponse> send(CreateShopOrderRequest orderRequest) {
        return this.client.request(new Request<>(CreateShopOrderResponse.class).setUrl("https://{domain}/EXT-REST-API/{company}/createShopOrder/{locale}/1.0;sid=").setRequestBody(orderRequest).setAuthenticationRequired(true).setErrorChecker(new ShopOrderErrorChecker()));
    }

    @Override
    public Observable<CreateShopOrderResponse> placeOrder(String userToken, OperatingSystem os, String email, String orderText, String costCenter, String costPerson, Branch branch, String phoneNumber, String deviceId, double totalOrderNetPrice, String customerOrderNumber, String paymentType, String paymentInfo, String responseUrl, String unloadingPointName, String receivingPoint, boolean ignoreCacCoupon) {
        // Pickup order with no shipping address, neither same-day nor buy box, option "CAC" and a
        // null date.
        return send(buildOrderRequest(userToken, os, email, orderText, costCenter, costPerson, deviceId, totalOrderNetPrice, customerOrderNumber, null, false, false, branch, phoneNumber, paymentType, paymentInfo, responseUrl, unloadingPointName, receivingPoint, "CAC", null, ignoreCacCoupon));
    }

    @Override
    public Observable<CreateShopOrderResponse> placeOrderBuyBox(String userToken, OperatingSystem os, String email, String orderText, String costCenter, String costPerson, Branch branch, String phoneNumber, String deviceId, double totalOrderNetPrice, String customerOrderNumber, String paymentType, String paymentInfo, String responseUrl, String unloadingPointName, String receivingPoint) {
        // Like placeOrder, but with buyBox true, option "BuyBox" and ignoreCacCoupon fixed to
        // false.
        return send(buildOrderRequest(userToken, os, email, orderText, costCenter, costPerson, deviceId, totalOrderNetPrice, customerOrderNumber, null, false, true, branch, phoneNumber, paymentType, paymentInfo, responseUrl, unloadingPointName, receivingPoint, "BuyBox", null, false));
    }

    @Override
    public Observable<CreateShopOrderResponse> placeOrderSameDay(String userToken, OperatingSystem os, String email, String orderText, String costCenter, String costPerson, Branch branch, String phoneNumber, String deviceId, double totalOrderNetPrice, String customerOrderNumber, ShippingAddress shippingAddress, String paymentType, String paymentInfo, String responseUrl, String unloadingPointName, String receivingPoint) {
        // Same-day order with option "SADA"; it sends the shipping address and the branch plant
        // but no pickup address.
        return send(buildOrderRequest(userToken, os, email, orderText, costCenter, costPerson, deviceId, totalOrderNetPrice, customerOrderNumber, shippingAddress, true, false, branch, phoneNumber, paymentType, paymentInfo, responseUrl, unloadingPointName, receivingPoint, "SADA", null, false));
    }

    @Override
    public Observable<CreateShopOrderResponse> placeOrderWithShipping(String userToken, OperatingSystem os, String email, String orderText, String costCenter, String costPerson, String deviceId, double totalOrderNetPrice, String customerOrderNumber, ShippingAddress shippingAddress, String phoneNumber, String paymentType, String paymentInfo, String responseUrl, String unloadingPointName, String receivingPoint, String deliveryType, String deliveryMarker) {
        // Shipping order with a null branch, so it sends neither a plant nor a pickup address; the
        // caller sets the delivery option and date.
        return send(buildOrderRequest(userToken, os, email, orderText, costCenter, costPerson, deviceId, totalOrderNetPrice, customerOrderNumber, shippingAddress, false, false, null, phoneNumber, paymentType, paymentInfo, responseUrl, unloadingPointName, receivingPoint, deliveryType, deliveryMarker, false));
    }
}
