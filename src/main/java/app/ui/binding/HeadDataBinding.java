/*
 * Gives typed access to the head data layout: a LinearLayout root with a SylarixTextView heading,
 * an ImageView icon and three LinearLayout panels for left, top and bottom. inflate builds the
 * layout unattached, adds it to the parent if requested, and bind then resolves the five children
 * by id. Only bind creates instances, so once one exists every field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import resources.Layouts;
import resources.ViewIds;

public final class HeadDataBinding implements ViewBinding {

    public final ImageView icon;

    public final SylarixTextView heading;

    public final LinearLayout leftPanel;

    public final LinearLayout topPanel;

    private final LinearLayout rootView;

    public final LinearLayout bottomPanel;

    private HeadDataBinding(LinearLayout rootView, SylarixTextView heading, LinearLayout leftPanel, ImageView icon, LinearLayout topPanel, LinearLayout bottomPanel) {
        this.rootView = rootView;
        this.heading = heading;
        this.leftPanel = leftPanel;
        this.icon = icon;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
    }

    /**
     * Lookups run heading, left panel, icon, top panel, bottom panel, and id always holds the id
     * of the view just searched. If the icon is missing, for instance, the exception names the
     * icon's resource and the top and bottom panels are never searched.
     */
    public static HeadDataBinding bind(View rootView) {
        int id = ViewIds.head_data_heading;
        SylarixTextView heading = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
        if (heading != null) {
            id = ViewIds.head_data_left_panel;
            LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel != null) {
                id = ViewIds.head_data_icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ViewIds.head_data_top_panel;
                    LinearLayout topPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (topPanel != null) {
                        id = ViewIds.head_data_bottom_panel;
                        LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (bottomPanel != null) {
                            return new HeadDataBinding((LinearLayout) rootView, heading, leftPanel, icon, topPanel, bottomPanel);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static HeadDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed while not attaching so it can supply layout parameters to the inflated
        // root. Attaching is left to addView so that bind still receives the root rather than the
        // parent.
        View view = inflater.inflate(Layouts.head_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
