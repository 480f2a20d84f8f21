/*
 * Binds the finder overview screen, a LinearLayout root holding a single RecyclerView. inflate
 * creates the tree, and bind returns the binding or throws when the list view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.wuerthapp.R;

public final class FinderOverviewBinding implements ViewBinding {
  private final LinearLayout root;

  public final RecyclerView recyclerView;

  private FinderOverviewBinding(LinearLayout root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FinderOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so parent only shapes layout params; attachToParent true requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_finder_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FinderOverviewBinding bind(View rootView) {
    int id;
    // With a single required child, any failure reaches the throw with id set to
    // R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FinderOverviewBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
