/*
 * Unchecked exception created either bare or with a detail message that is passed on to
 * RuntimeException.
 */
package app.errors;

public class InvalidCouponException extends RuntimeException {

    public InvalidCouponException() {
        super();
    }

    public InvalidCouponException(String message) {
        super(message);
    }
}
