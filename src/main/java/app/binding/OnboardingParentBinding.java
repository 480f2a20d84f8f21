/*
 * Binds the fragment_onboarding_parent layout, which holds a dismiss button, a ViewPager and a
 * TabLayout. inflate builds the views unattached, optionally adds them to parent and delegates to
 * bind. bind requires all three children by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class OnboardingParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id btn_dismiss. Fields here are named differently from their ids; for
   * example, viewPager holds onboarding_viewpager.
   */
  @NonNull
  public final SylarixButton dismissButton;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  private OnboardingParentBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton btnDismiss,
      @NonNull ViewPager onboardingViewpager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.dismissButton = btnDismiss;
    this.viewPager = onboardingViewpager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the returned root is
    // the layout's LinearLayout, not parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingParentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookups run in the order button, pager, tabs. id is set before each one, so the first
    // failure is the one reported.
    missingId: {
      id = R.id.btn_dismiss;
      SylarixButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.onboarding_viewpager;
      ViewPager onboardingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewpager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Because of the cast, the layout's top view must be a LinearLayout.
      return new OnboardingParentBinding((LinearLayout) rootView, btnDismiss, onboardingViewpager,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
