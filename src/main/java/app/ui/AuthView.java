/*
 * Declares screen calls for an auth prompt, loading state, two message kinds and signature image
 * bytes.
 */
package app.ui;

public interface AuthView {

    void showAuthPrompt();

    void hideLoadingIndicator();
    void showLoadingIndicator();
    void showErrorMessage(String message);
    void showAuthMessage(String message);

    void showSignatureImage(byte[] imageBytes);
}
