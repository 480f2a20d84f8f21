/*
 * Binds the scan settings layout, a FrameLayout holding a helper text for the multiscan amount and
 * three switches for bluetooth, multiscan and the scan button. The static bind validates all four
 * children and only then constructs the binding. inflate creates the tree and delegates to bind,
 * and the resulting fields are final references into that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welsaza.android.sylarix.common.controls.SylarixSwitch;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScanSettingsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SylarixTextView multiscanAmountHelperText;

  public final SylarixSwitch switchBluetooth;

  public final SylarixSwitch switchMultiscan;

  public final SylarixSwitch switchScanButton;

  private FragmentScanSettingsBinding(FrameLayout rootView,
      SylarixTextView multiscanAmountHelperText, SylarixSwitch switchBluetooth,
      SylarixSwitch switchMultiscan, SylarixSwitch switchScanButton) {
    this.rootView = rootView;
    this.multiscanAmountHelperText = multiscanAmountHelperText;
    this.switchBluetooth = switchBluetooth;
    this.switchMultiscan = switchMultiscan;
    this.switchScanButton = switchScanButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentScanSettingsBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run helper text first, then the bluetooth, multiscan and scan button switches; if,
    // for example, the multiscan switch is missing, id holds R.id.switch_multiscan when control
    // breaks out, and the message names it even if the scan button switch is also absent.
    missingId: {
      id = R.id.multiscan_amount_helpertext;
      SylarixTextView multiscanAmountHelperText = ViewBindings.findChildViewById(rootView, id);
      if (multiscanAmountHelperText == null) {
        break missingId;
      }

      id = R.id.switch_bluetooth;
      SylarixSwitch switchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetooth == null) {
        break missingId;
      }

      id = R.id.switch_multiscan;
      SylarixSwitch switchMultiscan = ViewBindings.findChildViewById(rootView, id);
      if (switchMultiscan == null) {
        break missingId;
      }

      id = R.id.switch_scan_button;
      SylarixSwitch switchScanButton = ViewBindings.findChildViewById(rootView, id);
      if (switchScanButton == null) {
        break missingId;
      }

      return new FragmentScanSettingsBinding((FrameLayout) rootView, multiscanAmountHelperText,
          switchBluetooth, switchMultiscan, switchScanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentScanSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView by hand keeps the return value
    // the layout root in both modes; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_scan_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
