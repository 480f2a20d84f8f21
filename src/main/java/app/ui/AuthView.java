package app.ui;

public interface AuthView {

    void showAuthPrompt();

    void onAuthOpen();
    void onAuthClose();
    void showAuthError(String message);
    void showAuthMessage(String message);

    /**
     * Receives raw image bytes.
     */
    void showSignatureImage(byte[] imageBytes);
}
