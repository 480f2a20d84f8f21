/*
 * Binds a section layout to its title text view, its RecyclerView and three embedded
 * image-and-text rows. inflate builds the layout from CartLayout.layoutId and hands it to bind.
 * bind finds each child by its ResourceIds id in a fixed order and wraps each row root in its own
 * ImageTextRowBinding. The first child that is missing stops the process with a
 * NullPointerException naming its resource, so a returned SectionBinding always has every field
 * set.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import cart.CartLayout;
import cart.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SylarixTextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageTextRowBinding firstRow;

    @NonNull
    public final ImageTextRowBinding secondRow;

    @NonNull
    public final ImageTextRowBinding thirdRow;

    private SectionBinding(@NonNull LinearLayout root, @NonNull SylarixTextView titleView,
                           @NonNull RecyclerView recyclerView, @NonNull ImageTextRowBinding firstRow,
                           @NonNull ImageTextRowBinding secondRow, @NonNull ImageTextRowBinding thirdRow) {
        this.root = root;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, then
        // adds the view by hand when asked. With attachToParent true and a null parent, addView
        // throws a NullPointerException.
        View root = inflater.inflate(CartLayout.layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched, so the exception after the labelled block can
        // name the child that was missing.
        int id;
        // Leaving this block means a required child view was not found
        missingId: {
            id = ResourceIds.titleViewId;
            SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.recyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.firstRowId;
            View firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException if this row lacks its image or
            // text child. Such a failure names the row's inner id, not firstRowId.
            ImageTextRowBinding binding_firstRow = ImageTextRowBinding.bind(firstRow);

            id = ResourceIds.secondRowId;
            View secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            // The second and third rows repeat the same lookup-then-bind steps; each row is bound
            // right after its root is found.
            ImageTextRowBinding binding_secondRow = ImageTextRowBinding.bind(secondRow);

            id = ResourceIds.thirdRowId;
            View thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }
            ImageTextRowBinding binding_thirdRow = ImageTextRowBinding.bind(thirdRow);

            // Assumes the section root is a LinearLayout, as with the row binding.
            return new SectionBinding((LinearLayout) rootView, titleView, recyclerView,
                    binding_firstRow, binding_secondRow, binding_thirdRow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
