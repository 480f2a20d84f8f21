/*
 * Gives typed access to an order history item: a LinearLayout root with two ImageViews, six
 * SylarixTextViews and one SylarixIndicatorTextView badge. inflate builds the item unattached,
 * adds it to the parent when asked, and passes it to bind, which resolves all nine children by id.
 * Field declaration order, constructor parameter order and lookup order are not the same. A new
 * child must therefore be placed consistently in both the constructor signature and the call
 * inside bind.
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

public final class ItemOrderHistoryBinding implements ViewBinding {

    public final SylarixIndicatorTextView badge;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    private final LinearLayout rootView;

    public final SylarixTextView text1;

    public final SylarixTextView text2;

    public final SylarixTextView text3;

    public final SylarixTextView text4;

    public final SylarixTextView text5;

    public final SylarixTextView text6;

    /**
     * Parameter order follows the lookup order in bind, not the field order: the badge comes after
     * text5 and before text6. The call in bind relies on these positions, and text views of the
     * same type would be silently swapped if the two fell out of step.
     */
    private ItemOrderHistoryBinding(LinearLayout rootView, ImageView iconLeft, ImageView iconRight, SylarixTextView text1, SylarixTextView text2, SylarixTextView text3, SylarixTextView text4, SylarixTextView text5, SylarixIndicatorTextView badge, SylarixTextView text6) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.badge = badge;
        this.text6 = text6;
    }

    /**
     * Runs nine nested checks, each reassigning id before its lookup: icon left, icon right, text1
     * to text5, badge, text6. The first null ends the chain and the exception names that view's
     * resource. A layout missing both text3 and the badge therefore reports only text3. A child of
     * the wrong class fails at its cast with ClassCastException instead.
     */
    public static ItemOrderHistoryBinding bind(View rootView) {
        int id = ViewIds.order_history_icon_left;
        ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconLeft != null) {
            id = ViewIds.order_history_icon_right;
            ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconRight != null) {
                id = ViewIds.order_history_text1;
                SylarixTextView text1 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                if (text1 != null) {
                    id = ViewIds.order_history_text2;
                    SylarixTextView text2 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                    if (text2 != null) {
                        id = ViewIds.order_history_text3;
                        SylarixTextView text3 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                        if (text3 != null) {
                            id = ViewIds.order_history_text4;
                            SylarixTextView text4 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                            if (text4 != null) {
                                id = ViewIds.order_history_text5;
                                SylarixTextView text5 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                                if (text5 != null) {
                                    id = ViewIds.order_history_badge;
                                    SylarixIndicatorTextView badge = (SylarixIndicatorTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (badge != null) {
                                        id = ViewIds.order_history_text6;
                                        SylarixTextView text6 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (text6 != null) {
                                            return new ItemOrderHistoryBinding((LinearLayout) rootView, iconLeft, iconRight, text1, text2, text3, text4, text5, badge, text6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The item is inflated detached so that the root, not the parent, reaches bind. parent is
        // still passed so its layout parameters apply to the root.
        View view = inflater.inflate(Layouts.item_order_history, parent, false);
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
