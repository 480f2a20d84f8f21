/*
 * Callbacks for a search screen with a period and dialogs; the result count arrives as a String,
 * not a number.
 */
package app.presenter;

public interface OrderDetailInvoicesView extends PresenterLifecycle {

    void showSearchTerm(String searchTerm);

    void showPeriod(String period);

    void hideSearch();

    void showResults(String count, String result);

    void showDialog(String title, String content);

    void showEmptyResults();

    void showMessage(String message);
}
