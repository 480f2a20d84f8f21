/*
 * Wraps a layout whose root view is itself the SylarixTextView, so rootView and text refer to the
 * same object and no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import resources.Layouts;

public final class TitleBinding implements ViewBinding {

    private final SylarixTextView rootView;

    public final SylarixTextView text;

    private TitleBinding(SylarixTextView rootView, SylarixTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    /**
     * Checks only for null and then casts. A root that is not a SylarixTextView throws
     * ClassCastException rather than the missing-view exception used by bindings with children.
     */
    public static TitleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        SylarixTextView textView = (SylarixTextView) rootView;
        return new TitleBinding(textView, textView);
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(Layouts.title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public SylarixTextView getRoot() {
        return this.rootView;
    }
}
