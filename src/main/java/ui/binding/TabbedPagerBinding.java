/*
 * Gives typed access to the view pager and tab layout inside a LinearLayout root. inflate creates
 * the layout and hands the root to bind. bind finds both children by id and throws as soon as
 * either one is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.welsaza.android.sylarix.wuerthapp.views.branch.HeightWrappingViewPager;

import res.Ids;
import res.Layouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final HeightWrappingViewPager viewPager;

    public final TabLayout tabLayout;

    private TabbedPagerBinding(LinearLayout rootView, HeightWrappingViewPager viewPager,
            TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabbedPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. When attachToParent is true, the root
        // is added by hand and parent must be non-null.
        View root = inflater.inflate(Layouts.tabbedPager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TabbedPagerBinding.bind(root);
    }

    public static TabbedPagerBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the first child that was not
        // found.
        missingId: {
            id = Ids.viewPager;
            HeightWrappingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = Ids.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new TabbedPagerBinding((LinearLayout) rootView, viewPager, tabLayout);
        }
        // The missing id is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
