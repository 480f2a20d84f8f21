/*
 * Gives typed access to the guide item layout: a LinearLayout root holding an ImageView icon, a
 * SylarixIndicatorTextView badge and a SylarixTextView label. inflate creates the layout
 * unattached, adds it to the parent on request and hands it to bind. bind resolves the three
 * children in a fixed order: icon, badge, label.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsaza.android.sylarix.common.controls.SylarixIndicatorTextView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import resources.Layouts;
import resources.ViewIds;

public final class GuideItemBinding implements ViewBinding {
    public final ImageView icon;

    private final LinearLayout rootView;

    public final SylarixIndicatorTextView guideBadge;

    public final SylarixTextView guideLabel;

    private GuideItemBinding(LinearLayout rootView, ImageView icon, SylarixIndicatorTextView guideBadge, SylarixTextView guideLabel) {
        this.rootView = rootView;
        this.icon = icon;
        this.guideBadge = guideBadge;
        this.guideLabel = guideLabel;
    }

    /**
     * Stops at the first missing child and throws a NullPointerException naming its resource, so
     * with the badge absent the label is never looked up. Casting the root to LinearLayout throws
     * ClassCastException if the layout root is another type.
     */
    public static GuideItemBinding bind(View rootView) {
        int id = ViewIds.guide_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds.guide_badge;
            SylarixIndicatorTextView guideBadge = (SylarixIndicatorTextView) ViewBindings.findChildViewById(rootView, id);
            if (guideBadge != null) {
                id = ViewIds.guide_label;
                SylarixTextView guideLabel = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                if (guideLabel != null) {
                    return new GuideItemBinding((LinearLayout) rootView, icon, guideBadge, guideLabel);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static GuideItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root, which
        // bind needs. A null parent combined with attachToParent true fails at addView.
        View view = inflater.inflate(Layouts.guide_item, parent, false);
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
