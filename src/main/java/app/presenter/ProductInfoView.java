package app.presenter;

/**
 * View contract for the product info screen.
 */
public interface ProductInfoView extends PresenterLifecycle {

    void showProductInfo(String title, String name, String text);

    void showDescription(String alternate, String query);

    void showImages();

    void showAvailability();

}
