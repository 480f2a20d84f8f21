/*
 * Binds the images screen: a TabLayout and an ImageViewPager under a LinearLayout root. inflate
 * builds the tree and bind resolves the tab layout before the pager, throwing with the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.images.ImageViewPager;

public final class ImagesBinding implements ViewBinding {
  private final LinearLayout root;

  public final TabLayout tabLayout;

  /**
   * Typed as the app's own ImageViewPager; a view with this id but of another type fails the
   * assignment in bind with ClassCastException.
   */
  public final ImageViewPager viewPager;

  private ImagesBinding(LinearLayout root, TabLayout tabLayout, ImageViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching; attachToParent true then adds it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImagesBinding bind(View rootView) {
    int id;
    missingId: {
      // If neither child exists, the message names R.id.tabLayout because it is checked first.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ImageViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new ImagesBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
