/*
 * Adds one list-showing call to the single title method inherited from TitleView.
 */
package app.ui;

public interface ActionListView extends TitleView {
    void showActionList();
}
