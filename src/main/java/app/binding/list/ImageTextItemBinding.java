/*
 * Binds a row layout made of an icon and a label to typed fields. inflate builds the row
 * unattached, optionally adds it to the parent and calls bind. bind requires both children and a
 * LinearLayout root, and otherwise raises a NullPointerException naming the missing ID.
 */
package app.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import resourceids.LayoutIds;
import resourceids.ListViewIds;

public final class ImageTextItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconImage;
    public final SylarixTextView labelText;

    private ImageTextItemBinding(LinearLayout rootView, ImageView iconImage, SylarixTextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. It must be non-null when attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(LayoutIds.contentLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextItemBinding bind(View rootView) {
        // id holds the view currently looked up, so the error can name the missing one
        int id = ListViewIds.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ListViewIds.labelText;
            SylarixTextView labelText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                return new ImageTextItemBinding(
                        (LinearLayout) rootView,
                        iconImage,
                        labelText);
            }
        }
        // With the icon found but no label, id holds ListViewIds.labelText, so the message names
        // the label's resource rather than the icon's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
