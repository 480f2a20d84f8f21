/*
 * Bare unchecked exception: no message and no cause, so only its type signals the error.
 */
package app.errors;

public class LocationPickCancelledException extends RuntimeException {

    public LocationPickCancelledException() {
        super();
    }
}
