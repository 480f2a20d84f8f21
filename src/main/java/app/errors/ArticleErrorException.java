/*
 * Unchecked exception with no message or cause; its only constructor takes no arguments.
 */
package app.errors;

public class ArticleErrorException extends RuntimeException {

    public ArticleErrorException() {
        super();
    }
}
