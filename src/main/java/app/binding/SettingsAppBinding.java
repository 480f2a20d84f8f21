/*
 * Gives typed, final references to the four required views of the view_settings_app layout: three
 * text views and an ImageView under a LinearLayout root. inflate builds the layout and passes its
 * root to bind. bind looks the views up by id in a fixed order and creates the binding only if
 * none is missing. getRoot returns that LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsAppBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SylarixTextView appBuildNumber;

    public final SylarixTextView appName;

    public final SylarixTextView appVersion;

    public final ImageView profilePicture;

    private SettingsAppBinding(final LinearLayout rootView, final SylarixTextView appBuildNumber,
            final SylarixTextView appName, final SylarixTextView appVersion,
            final ImageView profilePicture) {
        this.rootView = rootView;
        this.appBuildNumber = appBuildNumber;
        this.appName = appName;
        this.appVersion = appVersion;
        this.profilePicture = profilePicture;
    }

    public static SettingsAppBinding bind(final View rootView) {
        // id keeps the last id tried. If a lookup returns null, control leaves the nested ifs and
        // that id is reported below.
        int id;
        id = R.id.app_build_number;
        final SylarixTextView appBuildNumber = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
        if (appBuildNumber != null) {
            id = R.id.app_name;
            final SylarixTextView appName = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
            if (appName != null) {
                id = R.id.app_version;
                final SylarixTextView appVersion = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                if (appVersion != null) {
                    id = R.id.profile_picture;
                    final ImageView profilePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (profilePicture != null) {
                        // rootView is cast to LinearLayout here, so a root of another type throws
                        // ClassCastException even though all four views were found.
                        return new SettingsAppBinding((LinearLayout) rootView, appBuildNumber, appName, appVersion, profilePicture);
                    }
                }
            }
        }
        // Only the first missing view is named: if both app_name and profile_picture are absent,
        // the message names app_name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SettingsAppBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Not attaching during inflate keeps the returned view the layout's root instead of
        // parent.
        final View root = inflater.inflate(R.layout.view_settings_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
