/*
 * Binds the subscription detail layout: a title text, a ViewPager and a TabLayout under a
 * LinearLayout root. inflate builds the tree from that layout, and bind resolves title, viewPager
 * and tabLayout in that order. The binding exists only when all three are present. It only holds
 * the views and does not connect the tabs to the pager.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of bindings_subscription_detail.
 */
public final class SubscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView title;

  /**
   * This is the androidx ViewPager. A view of another class under R.id.viewPager fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  private SubscriptionDetailBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView title, @NonNull ViewPager viewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.title = title;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, LayoutInflater.inflate would return parent instead of the new
    // root. So the root is inflated detached and added separately, and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.bindings_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout is checked last, so a missing TabLayout is reported only after title and
      // viewPager were found.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new SubscriptionDetailBinding((LinearLayout) rootView, title, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
