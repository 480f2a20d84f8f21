/*
 * Binds the fragment_scan_bluetooth layout to final fields: a CoordinatorLayout root holding a
 * floating action button, an edit text, a list and a button. inflate creates the layout and passes
 * its root to bind. bind looks up the four children by id and throws if any is absent; only then
 * is the private constructor called. getRoot returns the CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanBluetoothBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Bound from R.id.action_settings, the same id ScanCameraBinding uses for its settingsButton;
     * each binding searches only within its own root.
     */
    public final FloatingActionButton actionSettings;

    public final SylarixEditText eanNumber;

    public final ListView listView;

    public final SylarixButton scanButton;

    private ScanBluetoothBinding(final CoordinatorLayout rootView,
            final FloatingActionButton actionSettings, final SylarixEditText eanNumber,
            final ListView listView, final SylarixButton scanButton) {
        this.rootView = rootView;
        this.actionSettings = actionSettings;
        this.eanNumber = eanNumber;
        this.listView = listView;
        this.scanButton = scanButton;
    }

    public static ScanBluetoothBinding bind(final View rootView) {
        // Holds the last id tried, so the message after the chain names the first view that was
        // not found.
        int id;
        id = R.id.action_settings;
        final FloatingActionButton actionSettings = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (actionSettings != null) {
            id = R.id.ean_number;
            final SylarixEditText eanNumber = (SylarixEditText) ViewBindings.findChildViewById(rootView, id);
            if (eanNumber != null) {
                id = R.id.listView;
                final ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
                if (listView != null) {
                    id = R.id.scan_button;
                    final SylarixButton scanButton = (SylarixButton) ViewBindings.findChildViewById(rootView, id);
                    if (scanButton != null) {
                        // rootView must really be a CoordinatorLayout; otherwise this cast throws,
                        // even after all four lookups have succeeded.
                        return new ScanBluetoothBinding((CoordinatorLayout) rootView, actionSettings, eanNumber, listView, scanButton);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScanBluetoothBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so that the return value is the layout root, not parent;
        // parent still supplies layout params.
        final View root = inflater.inflate(R.layout.fragment_scan_bluetooth, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
