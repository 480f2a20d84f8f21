/*
 * Sends coupon requests to the shop's REST endpoints through ApiClient. Both requests require
 * authentication and pass their URLs with the brace placeholders as written. deleteCoupon posts
 * the code with no extra checking. createCart attaches CreateCartErrorChecker, which turns the
 * response's status code and coupon info into typed exceptions before subscribers see the
 * response.
 */
package app.remote;

import com.torlera.core.models.services.CreateShoppingCartRequest;
import com.torlera.core.models.services.CreateShoppingCartResponse;
import com.torlera.core.models.services.DeleteShoppingCartCouponRequest;
import com.torlera.core.models.services.DeleteShoppingCartCouponResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import app.errors.CouponGeneralException;
import app.errors.NotAuthorizedException;
import app.errors.InvalidCouponException;
import app.errors.BasketUnavailableException;
import app.errors.UnknownErrorException;
import javax.inject.Inject;

public class CartCouponServiceImpl implements CartCouponService {
    private final ApiClient requestManager;

    @Inject
    public CartCouponServiceImpl(ApiClient requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public Observable<DeleteShoppingCartCouponResponse> deleteCoupon(String couponCode) {
        DeleteShoppingCartCouponRequest body = new DeleteShoppingCartCouponRequest(couponCode);
        // No error checker is attached here, unlike createCart, so this response is not run
        // through CreateCartErrorChecker.
        return requestManager.request(new Request<>(DeleteShoppingCartCouponResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/deleteShoppingCartCoupon/{locale}/1.0;sid=")
                .setRequestBody(body)
                .setAuthenticationRequired(true));
    }

    @Override
    public Observable<CreateShoppingCartResponse> createCart(String couponCode) {
        // The body is constructed empty and the code is set afterwards; the method does not
        // inspect the code itself.
        CreateShoppingCartRequest body = new CreateShoppingCartRequest();
        body.setCouponCode(couponCode);
        return requestManager.request(new Request<>(CreateShoppingCartResponse.class)
                .setUrl("https://{domain}/EXT-REST-API/{company}/createShoppingCart/{locale}/1.0;sid=")
                .setRequestBody(body)
                .setAuthenticationRequired(true)
                .setErrorChecker(new CreateCartErrorChecker()));
    }

    /**
     * Either returns the create-cart response unchanged or throws, and the order of the checks
     * decides which exception wins. For status OK it requires coupon info, a message type other
     * than Error and a coupon object, in that order. For any other status it maps the two known
     * codes and throws UnknownErrorException for the rest.
     */
    static class CreateCartErrorChecker implements Function<CreateShoppingCartResponse, CreateShoppingCartResponse> {

        @Override
        public CreateShoppingCartResponse apply(CreateShoppingCartResponse createShoppingCartResponse) {

            // Example: status OK with couponInfo present, message type Warning and a non-null
            // coupon passes all three checks, and the same response object is returned.
            if ("OK".equals(createShoppingCartResponse.getStatusCode())) {
                if (createShoppingCartResponse.getCouponInfo() == null) {
                    throw new CouponGeneralException();
                }

                // The null check above must stay first because this line reads couponInfo. An
                // Error message type carries the server's message text into InvalidCouponException.
                if ("Error".equals(createShoppingCartResponse.getCouponInfo().getMessageType())) {
                    throw new InvalidCouponException(createShoppingCartResponse.getCouponInfo().getMessageString());
                }

                // Reached only when the message type is not Error. A coupon info object without a
                // coupon still counts as a general coupon failure.
                if (createShoppingCartResponse.getCouponInfo().getCoupon() == null) {
                    throw new CouponGeneralException();
                }
            } else {
                // Authentication and basket failures get their own exceptions. Every other non-OK
                // status, null included, ends in UnknownErrorException.
                if ("ERROR_AUTHENTICATION".equals(createShoppingCartResponse.getStatusCode())) {
                    throw new NotAuthorizedException();
                }

                if ("ERROR_OBTAIN_BASKET".equals(createShoppingCartResponse.getStatusCode())) {
                    throw new BasketUnavailableException();
                }

                throw new UnknownErrorException();
            }

            return createShoppingCartResponse;
        }
    }
}
