/*
 * Declares showing and hiding query results, an error, and onStop.
 */
package app.presenter;

public interface OrderSummaryView extends PresenterLifecycle {

	void showResults(String query);

	void showError(String errorMessage);

	void hideResults();

	void onStop();
}
