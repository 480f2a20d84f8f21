/*
 * Unchecked exception with no message or data; only its type identifies the failure.
 */
package app.errors;

public class OfferException extends RuntimeException {

    public OfferException() {
        super();
    }
}
