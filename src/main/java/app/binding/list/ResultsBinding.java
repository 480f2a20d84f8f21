/*
 * Binds a dialog layout to typed fields for an action button, a filter checkbox, a results list,
 * three container layouts, title and subtitle texts and a progress view. inflate builds the layout
 * unattached, optionally adds it to the parent and calls bind. bind looks the nine children up in
 * a fixed order and builds the binding only when every one is found. The first missing child ends
 * the chain with a NullPointerException naming its resource. The root must be a LinearLayout, or
 * the cast in bind throws ClassCastException.
 */
package app.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixCheckbox;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import resourceids.LayoutIds;
import resourceids.ListViewIds;

public final class ResultsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SylarixButton actionButton;
    public final SylarixCheckbox filterCheckbox;
    public final RecyclerView resultsList;
    /**
     * headerContainer, footerContainer and contentContainer are children found by ID, separate
     * from the LinearLayout root. Each must be declared as a LinearLayout in the layout.
     */
    public final LinearLayout headerContainer;
    public final LinearLayout footerContainer;
    public final SylarixTextView titleText;
    public final SylarixTextView subtitleText;
    public final LinearLayout contentContainer;
    public final SylarixProgressView progressView;

    private ResultsBinding(
            LinearLayout rootView,
            SylarixButton actionButton,
            SylarixCheckbox filterCheckbox,
            RecyclerView resultsList,
            LinearLayout headerContainer,
            LinearLayout footerContainer,
            SylarixTextView titleText,
            SylarixTextView subtitleText,
            LinearLayout contentContainer,
            SylarixProgressView progressView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.filterCheckbox = filterCheckbox;
        this.resultsList = resultsList;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentContainer = contentContainer;
        this.progressView = progressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take its layout params.
        // When attachToParent is true, the parent must be non-null since addView is called on it.
        View root = inflater.inflate(LayoutIds.dialogLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResultsBinding bind(View rootView) {
        // id holds the view currently looked up, so the error can name the missing one
        int id = ListViewIds.action_button;
        // Nesting grows by one level per required view. Adding a view means adding an id
        // assignment, a lookup and a null check before the constructor call, so that the error
        // keeps naming the right ID.
        SylarixButton actionButton = (SylarixButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ListViewIds.filterCheckbox;
            SylarixCheckbox filterCheckbox = (SylarixCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (filterCheckbox != null) {
                id = ListViewIds.results_list;
                RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (resultsList != null) {
                    id = ListViewIds.header_container;
                    // Each cast assumes the layout's view class under that ID. A view of another
                    // class throws ClassCastException here instead of reaching the missing-view
                    // error.
                    LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerContainer != null) {
                        id = ListViewIds.footerContainer;
                        LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (footerContainer != null) {
                            id = ListViewIds.titleText;
                            SylarixTextView titleText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ListViewIds.subtitleText;
                                SylarixTextView subtitleText =
                                        (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = ListViewIds.content_container;
                                    LinearLayout contentContainer =
                                            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (contentContainer != null) {
                                        id = ListViewIds.progress_view;
                                        SylarixProgressView progressView =
                                                (SylarixProgressView) ViewBindings.findChildViewById(rootView, id);
                                        if (progressView != null) {
                                            // Arguments follow the constructor's parameter order,
                                            // which matches the field order. Swapping two views of
                                            // the same type, such as the containers or the text
                                            // views, would still compile but bind the wrong views.
                                            return new ResultsBinding(
                                                    (LinearLayout) rootView,
                                                    actionButton,
                                                    filterCheckbox,
                                                    resultsList,
                                                    headerContainer,
                                                    footerContainer,
                                                    titleText,
                                                    subtitleText,
                                                    contentContainer,
                                                    progressView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first eight views are found but the progress view is not, id equals
        // ListViewIds.progress_view here, and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
