/*
 * Declares one callback that switches the loading state on or off.
 */
package app.presenter;

public interface LoginTypeScreenView extends PresenterLifecycle {

    void setLoading(boolean isLoading);
}
