/*
 * Gives typed access to the seven child views of one item layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id and stops with an exception at
 * the first one it cannot find. The root must be a RelativeLayout, because bind casts it to that
 * type. getRoot returns the stored root, so callers add or reuse that view rather than inflating
 * again.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import res.Ids;
import res.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityItemBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView checkBox;

    public final LinearLayout container;

    public final ImageView arrowIcon;

    public final SylarixTextView titleView;

    public final SylarixTextView valueView;

    public final SylarixTextView subtitleView;

    public final SylarixTextView detailView;

    private ActivityItemBinding(RelativeLayout rootView, ImageView checkBox,
            LinearLayout container, ImageView arrowIcon, SylarixTextView titleView,
            SylarixTextView valueView, SylarixTextView subtitleView, SylarixTextView detailView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout parameters, and the view is attached by hand
        // when attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(Layouts.activityItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityItemBinding.bind(root);
    }

    public static ActivityItemBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // missing. The first missing view ends the block.
        missingId: {
            id = Ids.checkBox;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = Ids.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = Ids.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = Ids.titleView;
            SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = Ids.valueView;
            SylarixTextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = Ids.subtitleView;
            SylarixTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = Ids.detailView;
            SylarixTextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            // Reached only when all seven views were found.
            return new ActivityItemBinding((RelativeLayout) rootView, checkBox, container, arrowIcon,
                    titleView, valueView, subtitleView, detailView);
        }
        // The id is turned into its resource name for the message, and the failure is thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
