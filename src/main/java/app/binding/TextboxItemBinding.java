/*
 * Wraps the view_textbox_item layout, a RelativeLayout root containing a LinearLayout and a text
 * view, in an object with final fields for both children. bind looks them up by id and throws if
 * either is missing. inflate creates the layout, optionally adds it to parent, and then calls
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextboxItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.rootLayout_view. It is a child of the root, not the RelativeLayout that
     * getRoot returns.
     */
    public final LinearLayout rootLayout;

    public final SylarixTextView textboxText;

    private TextboxItemBinding(final RelativeLayout rootView, final LinearLayout rootLayout,
            final SylarixTextView textboxText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.textboxText = textboxText;
    }

    public static TextboxItemBinding bind(final View rootView) {
        // When the chain is left, id still names the failed lookup, for use in the message below.
        int id;
        id = R.id.rootLayout_view;
        final LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rootLayout != null) {
            id = R.id.textbox_text;
            final SylarixTextView textboxText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
            if (textboxText != null) {
                // Throws ClassCastException if the root is not a RelativeLayout.
                return new TextboxItemBinding((RelativeLayout) rootView, rootLayout, textboxText);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextboxItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // false here makes inflate return the layout root itself; parent, if given, only supplies
        // layout params.
        final View root = inflater.inflate(R.layout.view_textbox_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
