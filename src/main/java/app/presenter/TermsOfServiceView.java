/*
 * Actions a terms-of-service screen triggers: load its links and accept.
 */
package app.presenter;

public interface TermsOfServiceView extends PresenterLifecycle {
    void loadLinks();
    void onAccepted();
}
