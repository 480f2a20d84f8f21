/*
 * Holds typed references to the views of the filter results layout: a LinearLayout root with a top
 * and a bottom section, an image, a title, a button, a shimmer container and a list. inflate
 * creates the layout from LayoutIds.filterResults and passes it to bind. bind looks up each child
 * once by its ID from FilterResultsIds and throws at once if one is absent. Callers then use the
 * public fields and getRoot instead of repeated view lookups.
 */
package ui.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layoutids.FilterResultsIds;
import app.layoutids.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

public final class FilterResultsBinding implements ViewBinding {
    /**
     * The root is kept private and reached through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SylarixTextView titleView;

    @NonNull
    public final SylarixButton button;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FilterResultsBinding(@NonNull LinearLayout root, @NonNull LinearLayout topLayout,
            @NonNull LinearLayout bottomLayout, @NonNull ImageView imageView,
            @NonNull SylarixTextView titleView, @NonNull SylarixButton button,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.button = button;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FilterResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the return value
        // as the inflated root itself, so bind receives the LinearLayout. When attachToParent is
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(LayoutIds.filterResults, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterResultsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is set
        // before each search, so after a break it holds the ID of the first view not found.
        // Lookups run in field order, and once one view is absent the later views are not checked.
        missingId: {
            id = FilterResultsIds.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = FilterResultsIds.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = FilterResultsIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = FilterResultsIds.titleView;
            SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = FilterResultsIds.button;
            SylarixButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = FilterResultsIds.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = FilterResultsIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast needs the layout's top-level view to be a LinearLayout. Any other root type
            // throws ClassCastException here.
            return new FilterResultsBinding((LinearLayout) rootView, topLayout, bottomLayout,
                    imageView, titleView, button, shimmerLayout, recyclerView);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // missing view. It throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
