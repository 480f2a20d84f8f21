/*
 * Declares callbacks that show an error, a title and a subtitle.
 */
package app.presenter;

public interface FendeMexDeactivatorView extends PresenterLifecycle
{
    void showError(String error);

    void showTitle(String title);

    void showSubtitle(String subtitle);
}
