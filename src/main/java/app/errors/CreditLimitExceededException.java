/*
 * Bare unchecked exception: no message and no cause, so only its type signals the error.
 */
package app.errors;

public class CreditLimitExceededException extends RuntimeException {

    public CreditLimitExceededException() {
        super();
    }
}
