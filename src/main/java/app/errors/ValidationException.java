/*
 * Unchecked exception whose text goes to RuntimeException, so getMessage() returns it.
 */
package app.errors;

public class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }
}
