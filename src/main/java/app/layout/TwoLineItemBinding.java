/*
 * View binding for a two-line item layout: a LinearLayout root with two required text views,
 * looked up first_text then second_text. inflate optionally adds the inflated view to the parent
 * before binding, and a missing view ends in a NullPointerException naming its resource.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import com.welsaza.android.sylarix.wuerthapp.R;

public final class TwoLineItemBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootLayout;

    public final SylarixTextView firstTextView;

    public final SylarixTextView secondTextView;

    private TwoLineItemBinding(final LinearLayout rootLayout, final SylarixTextView firstTextView,
            final SylarixTextView secondTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static TwoLineItemBinding bind(final View rootView) {
        // id holds the view that is looked up last, so a failed lookup can be reported
        int id = R.id.first_text;
        final SylarixTextView firstTextView = (SylarixTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (firstTextView != null) {
            // Looked up only after first_text was found, so when both views are missing the error
            // names first_text.
            id = R.id.second_text;
            final SylarixTextView secondTextView = (SylarixTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondTextView != null) {
                return new TwoLineItemBinding((LinearLayout) rootView, firstTextView, secondTextView);
            }
        }
        final String missingId;
        // If first_text is found and second_text is not, id is left at R.id.second_text and the
        // message names second_text.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static TwoLineItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final int layoutId = R.layout.two_line_item;
        // Inflated unattached so bind gets the item's own root; a true attachToParent requires a
        // non-null parent.
        final View childView = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(childView);
        }
        return TwoLineItemBinding.bind(childView);
    }
}
