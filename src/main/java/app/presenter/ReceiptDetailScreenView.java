/*
 * Declares calls that show product info from three strings, a description, images and
 * availability.
 */
package app.presenter;

public interface ReceiptDetailScreenView extends PresenterLifecycle {

    void showProductInfo(String title, String name, String text);

    void showDescription(String alternate, String query);

    void showImages();

    void showAvailability();

}
