/*
 * Binds the main screen layout, rooted in a CoordinatorLayout, to typed fields for its title, app
 * bar, error view, results list, shimmer layout, menu button and tab layout. inflate builds the
 * layout unattached, optionally adds it to the parent, and calls bind. bind looks the seven
 * children up one after another, starting with the title, and builds the binding only when all are
 * found. Otherwise it raises a NullPointerException naming the first missing resource.
 */
package app.binding.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welsaza.android.sylarix.common.ErrorView;
import com.welsaza.android.sylarix.common.controls.SylarixTabLayout;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import layoutids.DetailLayoutIds;
import layoutids.DetailViewIds;

public final class MainScreenBinding implements ViewBinding {
    /**
     * The root is typed CoordinatorLayout, so the cast in bind throws ClassCastException if the
     * inflated layout has a different root class.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final ErrorView errorView;
    public final RecyclerView resultsList;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageButton menuButton;
    public final SylarixTabLayout tabLayout;
    public final SylarixTextView titleText;

    /**
     * Parameter order differs from field order: titleText comes second here but is declared last
     * among the fields. bind passes its arguments in this parameter order, and both must stay in
     * step when views are added.
     */
    private MainScreenBinding(
            CoordinatorLayout rootView,
            SylarixTextView titleText,
            AppBarLayout appBar,
            ErrorView errorView,
            RecyclerView resultsList,
            ShimmerFrameLayout shimmerLayout,
            ImageButton menuButton,
            SylarixTabLayout tabLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.errorView = errorView;
        this.resultsList = resultsList;
        this.shimmerLayout = shimmerLayout;
        this.menuButton = menuButton;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. With attachToParent true, the parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(DetailLayoutIds.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainScreenBinding bind(View rootView) {
        // id holds the view currently looked up, so the error can name the missing one
        int id = DetailViewIds.mainTitleText;
        SylarixTextView titleText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = DetailViewIds.mainAppBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = DetailViewIds.mainErrorView;
                ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = DetailViewIds.mainResultsList;
                    RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (resultsList != null) {
                        id = DetailViewIds.mainShimmerLayout;
                        ShimmerFrameLayout shimmerLayout =
                                (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (shimmerLayout != null) {
                            id = DetailViewIds.mainMenuButton;
                            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (menuButton != null) {
                                id = DetailViewIds.mainTabLayout;
                                // Lookups run from the title first to the tab layout last. When
                                // several views are missing, this order decides which ID the
                                // exception names.
                                SylarixTabLayout tabLayout = (SylarixTabLayout) ViewBindings.findChildViewById(rootView, id);
                                if (tabLayout != null) {
                                    return new MainScreenBinding(
                                            (CoordinatorLayout) rootView,
                                            titleText,
                                            appBar,
                                            errorView,
                                            resultsList,
                                            shimmerLayout,
                                            menuButton,
                                            tabLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the first six views exist but the tab layout does not, id equals
        // DetailViewIds.mainTabLayout here, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
