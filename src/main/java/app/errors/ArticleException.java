package app.errors;

/**
 * Carries no message or cause; only its type identifies the failure.
 */
public class ArticleException extends RuntimeException {

    public ArticleException() {
        super();
    }
}
