/*
 * Contract for toggle on and off states, a reset, and flags for selected, enabled, loading
 * visibility and favorite visibility.
 */
package app.ui;

public interface ToggleView {
    void showToggleOn();
    void showToggleOff();
    void resetToggles();
    void setSelectedState(boolean selected);
    void setEnabledState(boolean enabled);
    void setLoadingVisible(boolean visible);
    void setFavoriteVisible(boolean visible);
}
