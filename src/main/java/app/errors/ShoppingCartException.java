/*
 * Unchecked exception that can carry error articles from a CreateShoppingCartResponse together
 * with a list of error messages; both lists are stored as given.
 */
package app.errors;

import com.torlera.core.models.services.CreateShoppingCartResponse;

import java.util.List;

public class ShoppingCartException extends RuntimeException {

    private List<CreateShoppingCartResponse.ErrorArticle> errorArticles;
    private List<String> errorMessages;

    public List<CreateShoppingCartResponse.ErrorArticle> getErrorArticles() {
        return errorArticles;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    /**
     * The no-argument form leaves both lists null, so callers must check for null before
     * iterating.
     */
    public ShoppingCartException() {
        super();
    }
    public ShoppingCartException(List<CreateShoppingCartResponse.ErrorArticle> errorArticles, List<String> errorMessages) {
        super();
        this.errorArticles = errorArticles;
        this.errorMessages = errorMessages;
    }
}
