/*
 * Binds a row layout whose root is a LinearLayout to its two required children, an image view and
 * a text view, found by the ids in ResourceIds. The static bind method looks up each child in
 * turn. If one is absent, it throws a NullPointerException naming that child's resource; otherwise
 * it returns a binding that holds the root and both children for callers to fill in.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import cart.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SylarixTextView textView;

    private ImageTextRowBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
                                @NonNull SylarixTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // Reassigned just before each lookup, so after a failed search it still holds the id that
        // was not found, for the error message.
        int id;
        // Leaving this block means a required child view was not found
        missingId: {
            id = ResourceIds.imageViewId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.textViewId;
            SylarixTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast assumes the row root is a LinearLayout; any other view type fails here with
            // a ClassCastException.
            return new ImageTextRowBinding((LinearLayout) rootView, imageView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
