/*
 * Declares summary screen callbacks for view creation, start by source, deleting a code and
 * closing.
 */
package app.presenter;

public interface FendeMexSummaryScreenView extends PresenterLifecycle {
    void onViewCreated(final String source);

    void onStart(final String source);

    void onDeleteClicked(final String code);

    void onCloseClicked();
}
