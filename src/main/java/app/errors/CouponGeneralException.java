package app.errors;

/**
 * The coupon check failed for a general reason.
 */
public class CouponGeneralException extends RuntimeException {

    public CouponGeneralException() {
        super();
    }
}
