package app.errors;

/**
 * The category service answered with an error.
 */
public class CategoryErrorException extends RuntimeException {

    public CategoryErrorException() {
        super();
    }
}
