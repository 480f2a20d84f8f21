/*
 * Gives typed access to a titled section layout: a LinearLayout root holding a SylarixTextView
 * title and subtitle, an ImageView icon, a LinearLayout container, and divider and footer views of
 * any type. inflate builds the layout detached, adds it to the parent if requested, and hands it
 * to bind to resolve the six children.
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

public final class TitledSectionBinding implements ViewBinding {

    public final LinearLayout container;

    /**
     * Kept as plain View because bind stores the lookup result without a cast, so any view class
     * in the layout satisfies it; the same holds for footer.
     */
    public final View divider;

    public final View footer;

    public final ImageView icon;

    private final LinearLayout rootView;

    public final SylarixTextView subtitle;

    public final SylarixTextView title;

    private TitledSectionBinding(LinearLayout rootView, SylarixTextView title, ImageView icon, LinearLayout container, SylarixTextView subtitle, View divider, View footer) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.subtitle = subtitle;
        this.divider = divider;
        this.footer = footer;
    }

    /**
     * Resolves title, icon, container, subtitle, divider and footer in that order, setting id
     * before each step. A missing divider, for instance, yields an exception naming the divider's
     * resource, and the footer is never looked up. Only the first four children and the root are
     * cast, so only those can fail with ClassCastException.
     */
    public static TitledSectionBinding bind(View rootView) {
        int id = ViewIds.section_title;
        SylarixTextView title = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ViewIds.section_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ViewIds.section_container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = ViewIds.section_subtitle;
                    SylarixTextView subtitle = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = ViewIds.section_divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = ViewIds.section_footer;
                            View footer = ViewBindings.findChildViewById(rootView, id);
                            if (footer != null) {
                                return new TitledSectionBinding((LinearLayout) rootView, title, icon, container, subtitle, divider, footer);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TitledSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that bind receives the layout root; passing parent
        // still applies its layout parameters.
        View view = inflater.inflate(Layouts.titled_section, parent, false);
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
