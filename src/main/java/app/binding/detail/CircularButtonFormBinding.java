/*
 * Binds the views of one form layout to typed fields. inflate creates the layout unattached,
 * optionally adds it to the parent, and hands the root to bind. bind looks up five required
 * children in a fixed order and builds the binding only if all of them exist. The first missing
 * one ends the chain with a NullPointerException naming its resource. The root itself must be a
 * LinearLayout, or the cast in bind throws ClassCastException.
 */
package app.binding.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welsaza.android.sylarix.common.controls.SylarixCircularProgressButton;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import layoutids.DetailLayoutIds;
import layoutids.DetailViewIds;

public final class CircularButtonFormBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final SylarixCircularProgressButton submitButton;
    public final SylarixTextView labelText;
    public final TextInputLayout inputLayout;
    public final SylarixEditText inputField;
    public final SylarixTextView hintText;

    private CircularButtonFormBinding(
            LinearLayout rootView,
            SylarixCircularProgressButton submitButton,
            SylarixTextView labelText,
            TextInputLayout inputLayout,
            SylarixEditText inputField,
            SylarixTextView hintText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.labelText = labelText;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.hintText = hintText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CircularButtonFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching lets the root take the parent's layout
        // params. The parent must not be null when attachToParent is true, since addView is then
        // called on it.
        View root = inflater.inflate(DetailLayoutIds.picklist_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CircularButtonFormBinding bind(View rootView) {
        // id holds the view currently looked up, so the error can name the missing one
        int id = DetailViewIds.formSubmitButton;
        // Each cast assumes the layout declares that class under the ID. A view of another class
        // throws ClassCastException here instead of reaching the missing-view error.
        SylarixCircularProgressButton submitButton =
                (SylarixCircularProgressButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = DetailViewIds.formLabelText;
            SylarixTextView labelText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = DetailViewIds.formInputLayout;
                TextInputLayout inputLayout =
                        (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (inputLayout != null) {
                    id = DetailViewIds.formInputField;
                    SylarixEditText inputField = (SylarixEditText) ViewBindings.findChildViewById(rootView, id);
                    if (inputField != null) {
                        // FourTextButtonBinding also reads the view under this ID, so the
                        // SylarixTextView type is required by both bindings.
                        id = DetailViewIds.hintOrDetailText;
                        SylarixTextView hintText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                        if (hintText != null) {
                            return new CircularButtonFormBinding(
                                    (LinearLayout) rootView,
                                    submitButton,
                                    labelText,
                                    inputLayout,
                                    inputField,
                                    hintText);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and id still holds that lookup's ID. For example,
        // if the button and label exist but the input layout does not, id equals
        // DetailViewIds.formInputLayout and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
