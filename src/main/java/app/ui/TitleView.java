/*
 * Contract with one call to show a title string, extended by several views in this package.
 */
package app.ui;

public interface TitleView {
    void showTitle(String firstName);
}
