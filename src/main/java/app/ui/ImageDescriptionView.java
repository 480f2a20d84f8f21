/*
 * Contract for a screen showing a title, a detail, a warning, a note, a hint, an error or an empty
 * state, which can be enabled, disabled or dismissed.
 */
package app.ui;

public interface ImageDescriptionView {
    void showSettingsDetail(String title, String message);
    void showSettingsError(String empty1);
    void showSettingsEmpty();
    void showSettingsWarning(String targetUrl);
    void showSettingsNote(String genericLoginFailure1);
    void showSettingsHint(String dismiss);
    void showSettingsTitle(String title);
    void setSettingsEnabled(boolean enabled);
    void dismiss();
}
