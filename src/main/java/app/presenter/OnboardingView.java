/*
 * Callbacks for loading, paging through and finishing the onboarding pages.
 */
package app.presenter;

public interface OnboardingView {
    void showNextPage();
    void loadPages(String response);
    void finishOnboarding();
    void showPreviousPage();
}
