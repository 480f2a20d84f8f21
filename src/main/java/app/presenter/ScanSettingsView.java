package app.presenter;

/**
 * Allows showing, hiding and disabling the progress.
 */
public interface ScanSettingsView extends PresenterLifecycle {
    /**
     * Shows or hides the loading bar.
     *
     * @param visible <code>true</code> for visible, <code>false</code> otherwise
     */
    void setLoadingVisible(boolean visible);

    /**
     * <code>true</code> for showing a refreshing indicator, <code>false</code> for hiding it.
     *
     * @param pullComplete <code>true</code> for showing a refreshing indicator, <code>false</code> for hiding it.
     */
    void setRefreshing(boolean pullComplete);

    /**
     * Hide the loading indicator.
     */
    void hideProgress();

    /**
     * Enables/disables the view for action.
     *
     * @param enabled <code>true</code> for enable, <code>false</code> for disabling the view
     */
    void setEnabled(boolean enabled);
}
