/*
 * Bare unchecked exception: no message and no cause, so only its type signals the error.
 */
package app.errors;

public class PackageDealFilteredException extends RuntimeException {

    public PackageDealFilteredException() {
        super();
    }
}
