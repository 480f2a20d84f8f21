/*
 * Binds a layout with a back button and four text views. inflate builds the layout unattached,
 * optionally adds it to the parent, and passes the root to bind. bind checks the five children in
 * the order back button, title, subtitle, detail, footer, and constructs the binding only when
 * every one is present. A missing child stops the chain, and a NullPointerException names that
 * child's resource. A root that is not a LinearLayout fails the cast instead.
 */
package app.binding.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import layoutids.DetailLayoutIds;
import layoutids.DetailViewIds;

public final class FourTextButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton backButton;
    public final SylarixTextView titleText;
    public final SylarixTextView subtitleText;
    public final SylarixTextView detailText;
    public final SylarixTextView footerText;

    private FourTextButtonBinding(
            LinearLayout rootView,
            ImageButton backButton,
            SylarixTextView titleText,
            SylarixTextView subtitleText,
            SylarixTextView detailText,
            SylarixTextView footerText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FourTextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. When attachToParent is true, the parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(DetailLayoutIds.text_and_one_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FourTextButtonBinding bind(View rootView) {
        // id holds the view currently looked up, so the error can name the missing one
        int id = DetailViewIds.fourTextBackButton;
        // Each cast assumes the layout declares the matching view class. A different class under
        // the same ID throws ClassCastException here rather than returning null.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = DetailViewIds.fourTextTitleText;
            SylarixTextView titleText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = DetailViewIds.fourTextSubtitleText;
                SylarixTextView subtitleText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // This ID is shared with CircularButtonFormBinding. The view under it must be
                    // a SylarixTextView in both layouts, or the cast throws ClassCastException.
                    id = DetailViewIds.hintOrDetailText;
                    SylarixTextView detailText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = DetailViewIds.fourTextFooterText;
                        SylarixTextView footerText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            return new FourTextButtonBinding(
                                    (LinearLayout) rootView,
                                    backButton,
                                    titleText,
                                    subtitleText,
                                    detailText,
                                    footerText);
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null. For example, if every view but
        // the footer is found, the message names the resource of DetailViewIds.fourTextFooterText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
