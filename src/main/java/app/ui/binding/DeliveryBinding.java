/*
 * Gives typed access to the views of the delivery layout: a LinearLayout root with two
 * LinearLayout panels and a SylarixTextView caption. inflate builds the layout without attaching
 * it, adds it to the parent if asked, then passes it to bind. bind looks up each child by id and
 * fails on the first one it cannot find. The constructor is private, so every instance comes from
 * bind and all of its fields are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import resources.Layouts;
import resources.ViewIds;

public final class DeliveryBinding implements ViewBinding {

    public final SylarixTextView caption;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    private final LinearLayout rootView;

    private DeliveryBinding(LinearLayout rootView, LinearLayout leftPanel, LinearLayout rightPanel, SylarixTextView caption) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.caption = caption;
    }

    /**
     * id is reassigned before each lookup so that, when a view is absent, the exception names that
     * view's resource. For example, a layout without the right panel reports the right panel's id,
     * and the caption is never looked for.
     */
    public static DeliveryBinding bind(View rootView) {
        int id = ViewIds.delivery_left_panel;
        LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (leftPanel != null) {
            id = ViewIds.delivery_right_panel;
            LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel != null) {
                id = ViewIds.delivery_caption;
                SylarixTextView caption = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                if (caption != null) {
                    return new DeliveryBinding((LinearLayout) rootView, leftPanel, rightPanel, caption);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static DeliveryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(Layouts.delivery, parent, false);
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
