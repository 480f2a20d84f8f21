/*
 * View binding for the cart layout: inflate inflates it without attaching, adds it to the parent
 * when asked, and passes the result to bind, which looks up five required child views by id and
 * keeps them in final fields. Lookups run in a fixed order and stop at the first missing view,
 * which is reported by resource name in a NullPointerException. The root is cast to
 * ConstraintLayout, so the layout's root must be one.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import com.welsaza.android.sylarix.wuerthapp.R;

public final class CartLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and reached only through getRoot, the method the ViewBinding interface defines.
     */
    private final ConstraintLayout rootLayout;

    public final AppBarLayout appBar;

    public final SylarixButton actionButton;

    public final ImageButton imageButton;

    public final RecyclerView recyclerView;

    public final SylarixTextView textView;

    /**
     * Parameters follow the lookup order, with textView second, not the field order; bind passes
     * them in this order.
     */
    private CartLayoutBinding(final ConstraintLayout rootLayout,
            final SylarixTextView textView,
            final AppBarLayout appBar,
            final ImageButton imageButton,
            final SylarixButton actionButton,
            final RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static CartLayoutBinding bind(final View rootView) {
        // id holds the view that is looked up last, so a failed lookup can be reported
        int id = R.id.cart_text;
        final SylarixTextView textView = (SylarixTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.app_bar;
            final AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.image_button;
                final ImageButton imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (imageButton != null) {
                    id = R.id.action_button;
                    final SylarixButton actionButton = (SylarixButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = R.id.recycler_view;
                        final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // Reached only when all five lookups returned views.
                            return new CartLayoutBinding((ConstraintLayout) rootView, textView, appBar, imageButton, actionButton, recyclerView);
                        }
                    }
                }
            }
        }
        final String missingId;
        // If cart_text and app_bar are found but image_button is not, id still holds
        // R.id.image_button, so the message names that resource.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static CartLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final int layoutId = R.layout.cart_layout;
        // Inflated with attachToRoot false so the call returns the layout's own root for bind;
        // attaching is done by hand afterwards and then needs a non-null parent.
        final View childView = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(childView);
        }
        return CartLayoutBinding.bind(childView);
    }
}
