package app.errors;

/**
 * The shop's API answered with an error.
 */
public class ApiException extends RuntimeException {

    public ApiException() {
        super();
    }
}
