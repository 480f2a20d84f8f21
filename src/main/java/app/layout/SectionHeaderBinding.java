/*
 * View binding for a section header layout: a LinearLayout root holding one required text view.
 * inflate optionally adds the inflated view to the parent before bind looks up the text view, and
 * a missing view ends in a NullPointerException naming its resource.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import com.welsaza.android.sylarix.wuerthapp.R;

public final class SectionHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootLayout;

    public final SylarixTextView textView;

    private SectionHeaderBinding(final LinearLayout rootLayout, final SylarixTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static SectionHeaderBinding bind(final View rootView) {
        // With a single lookup the failing id is always this one, so a constant is enough.
        final int textViewId = R.id.header_text;
        final SylarixTextView textView = (SylarixTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, textViewId);
        if (textView != null) {
            return new SectionHeaderBinding((LinearLayout) rootView, textView);
        }
        final String missingId;
        missingId = rootView.getResources().getResourceName(textViewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static SectionHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final int layoutId = R.layout.section_header;
        // attachToRoot is false so bind receives the header's own root; a true attachToParent
        // requires a non-null parent.
        final View childView = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(childView);
        }
        return SectionHeaderBinding.bind(childView);
    }
}
