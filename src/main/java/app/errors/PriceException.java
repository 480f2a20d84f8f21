/*
 * Unchecked exception with no message or data; its type alone signals the failure.
 */
package app.errors;

public class PriceException extends RuntimeException {

    public PriceException() {
        super();
    }
}
