package app.presenter;

/**
 * Presenter contract for code scanning with manual entry and cancel.
 */
public interface FendeMexScanView extends PresenterLifecycle {
    void init(final String source);

    void onViewShown(final String source);

    void onCodeEntered(final String code);

    void onCancel();
}
