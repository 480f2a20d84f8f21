package app.presenter;

/**
 * Product screen callback that takes only a title.
 */
public interface ProductView extends PresenterLifecycle {
    void showProductMessage(String title);
}
