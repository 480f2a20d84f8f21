/*
 * Stores the scan switches in Preferences as "1"/"0" strings and redraws the ToggleView from what
 * was stored. setLoadingVisible and setRefreshing write their flags first and then call
 * hideProgress. hideProgress reads the values back, so the view shows the saved state rather than
 * the argument just passed.
 */
package app.presenter;

import app.contracts.Preferences;

import app.remote.ConfigProvider;

import app.ui.ToggleView;

import app.remote.Analytics;
import javax.inject.Inject;

public class ScanSettingsPresenter implements ScanSettingsView
{
    private final ToggleView scanView;
    private final ConfigProvider capabilities;
    private final Preferences preferences;
    private final Analytics tracker;

    @Inject
    public ScanSettingsPresenter(Preferences preferences, ToggleView scanView, ConfigProvider capabilities,
                                 Analytics tracker)
    {
        this.preferences = preferences;
        this.scanView = scanView;
        this.capabilities = capabilities;
        this.tracker = tracker;
    }

    @Override
    public void setLoadingVisible(boolean loading)
    {
        preferences.put("bluetoothScanner", loading ? "1" : "0");
        hideProgress();
    }

    @Override
    public void setRefreshing(boolean refreshing)
    {
        preferences.put("preferences_multiscan_active", refreshing ? "1" : "0");
        // The queue-deletion flag is set to "1" on every call, whether refreshing is true or
        // false.
        preferences.put("preferences_scan_settings_delete_scan_queue", "1");
        hideProgress();
    }

    @Override
    public void hideProgress()
    {
        // The toggle is enabled from the company configuration alone: a config that reports no
        // Bluetooth scanner disables it, whatever the stored flags are.
        scanView.setEnabledState(!capabilities.getCurrentCompanyConfig().isNoBluetoothScanner());

        // An unset key counts as "0", so a fresh install takes the else branch.
        if ("1".equals(preferences.get("bluetoothScanner", "0")))
        {
            scanView.setLoadingVisible(true);
            scanView.showToggleOn();
            scanView.showToggleOff();
        }
        else
        {
            scanView.setLoadingVisible(false);
            scanView.resetToggles();
            // Selection and favourite state are restored only in this branch. For example,
            // preferences_multiscan_active "1" with bluetoothScanner "0" shows the toggle
            // selected.
            scanView.setSelectedState(preferences.get("preferences_multiscan_active", "0").equals("1"));
            scanView.setFavoriteVisible(preferences.get("preferences_scan_button", "0").equals("1"));
        }
    }

    @Override
    public void onDestroy()
    {

    }

    @Override
    public void trackScreen()
    {
        tracker.trackScreen("ScanSettings");
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // This setter does not redraw. The stored value reaches the view on the next hideProgress
        // call, and only when the scanner flag is "0".
        preferences.put("preferences_scan_button", enabled ? "1" : "0");
    }
}
