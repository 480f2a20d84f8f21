package app.presenter;

/**
 * Presenter contract with a single loading toggle; lifecycle calls come from PresenterLifecycle.
 */
public interface LoadingView extends PresenterLifecycle {

    void setLoading(boolean isLoading);
}
