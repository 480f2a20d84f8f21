/*
 * Shows three switches labelled through Localizer and passes each check change on to the
 * presenter. The presenter in turn sets switch visibility and check state through the ToggleView
 * callbacks. setupSettings runs when the view is created, and the binding is inflated only once
 * and reused by later onCreateView calls.
 */
package app.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.binding.FragmentScanSettingsBinding;
import app.presenter.ScanSettingsView;
import app.shop.Localizer;
import app.ui.ToggleView;
import dialogs.BaseFragment;
import javax.inject.Inject;

public class ScanSettingsFragment extends BaseFragment implements ToggleView {
    @Inject
    ScanSettingsView presenter;
    private FragmentScanSettingsBinding binding;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the first binding, so a later call returns the same views again instead of
        // inflating new ones.
        binding = binding == null ? FragmentScanSettingsBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::setupSettings);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    private void onScanCheckChanged(CompoundButton view, boolean checked) {
        // The bluetooth switch goes to setLoadingVisible, the multiscan switch to setRefreshing,
        // and the scan button switch to setEnabled.
        presenter.setLoadingVisible(checked);
    }

    private void onMultiScanChanged(CompoundButton view, boolean checked) {
        presenter.setRefreshing(checked);
    }

    private void onScanButtonChanged(CompoundButton view, boolean checked) {
        presenter.setEnabled(checked);
    }

    private void setupSettings() {
        // The presenter is asked to hide progress before the labels and listeners are set.
        presenter.hideProgress();

        binding.switchBluetooth.setText(Localizer.translate("preference_scanner"));

        binding.switchMultiscan.setText(Localizer.translate("multi_scan_mode"));

        binding.multiscanAmountHelperText.setText(Localizer.translate("easyscan_amount_helpertext"));

        binding.switchScanButton.setText(Localizer.getString("scanbutton_title"));

        // Listeners are attached last, so setting the labels above never reaches the presenter.
        // Later setChecked calls from the presenter do fire them when the checked state changes.
        binding.switchBluetooth.setOnCheckedChangeListener(this::onScanCheckChanged);
        binding.switchMultiscan.setOnCheckedChangeListener(this::onMultiScanChanged);
        binding.switchScanButton.setOnCheckedChangeListener(this::onScanButtonChanged);
    }

    /**
     * resetToggles undoes this by showing both views again.
     */
    @Override public void showToggleOn() {
        binding.switchMultiscan.setVisibility(View.GONE);
        binding.multiscanAmountHelperText.setVisibility(View.GONE);
    }

    @Override public void showToggleOff() {
        binding.switchScanButton.setVisibility(View.GONE);
    }

    @Override public void setEnabledState(boolean enabled) {
        binding.switchBluetooth.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override public void setFavoriteVisible(boolean favoriteVisible) {
        // The switch is made visible before it is checked, which undoes showToggleOff.
        binding.switchScanButton.setVisibility(View.VISIBLE);
        binding.switchScanButton.setChecked(favoriteVisible);
    }

    @Override public void setSelectedState(boolean selectedState) {
        binding.switchMultiscan.setChecked(selectedState);
    }

    @Override public void setLoadingVisible(boolean loadingVisible) {
        binding.switchBluetooth.setChecked(loadingVisible);
    }

    @Override public void resetToggles() {
        binding.switchMultiscan.setVisibility(View.VISIBLE);
        binding.multiscanAmountHelperText.setVisibility(View.VISIBLE);
    }
}
