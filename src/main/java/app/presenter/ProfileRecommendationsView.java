/*
 * Declares showing a quantity with its minimum, maximum and packaging unit.
 */
package app.presenter;

public interface ProfileRecommendationsView extends PresenterLifecycle {

    void showQuantity(int quantity);

    void showMinimum(int cartProductMinimum);

    void showUnit(String packagingUnit);

    void showMaximum(int cartProductMaximum);

}
