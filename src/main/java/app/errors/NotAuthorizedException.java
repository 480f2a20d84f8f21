/*
 * Unchecked exception without a message or cause, so callers can tell it apart only by its type.
 */
package app.errors;

public class NotAuthorizedException extends RuntimeException {

    public NotAuthorizedException() {
        super();
    }
}
