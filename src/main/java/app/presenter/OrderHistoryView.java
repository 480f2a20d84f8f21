package app.presenter;

/**
 * View contract for the order history: loading, the history itself, or the empty state.
 */
public interface OrderHistoryView extends PresenterLifecycle {

    void showHistory();

    void showLoading();

    void showEmptyState();

}
