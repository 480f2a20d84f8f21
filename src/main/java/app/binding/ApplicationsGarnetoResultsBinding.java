/*
 * Wraps an inflated results layout whose root is a RelativeLayout, holding typed references to its
 * floating action button and list. Callers either go through inflate, which then calls bind, or
 * pass an already inflated root straight to bind. Both paths end in the private constructor, so
 * every instance holds non-null children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the applications_garneto_results_activity layout, whose required children are fab
 * and listView.
 */
public final class ApplicationsGarnetoResultsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FloatingActionButton fab;

  public final ListView listView;

  /**
   * Same object as rootView, exposed under the RelativeLayout type that bind casts it to.
   */
  public final RelativeLayout container;

  private ApplicationsGarnetoResultsBinding(RelativeLayout rootView, FloatingActionButton fab,
      ListView listView, RelativeLayout container) {
    this.rootView = rootView;
    this.fab = fab;
    this.listView = listView;
    this.container = container;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ApplicationsGarnetoResultsBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path while id
    // still holds the resource that was not found; e.g. if fab is present but listView is absent,
    // id equals R.id.listView when the exception is built.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      return new ApplicationsGarnetoResultsBinding((RelativeLayout) rootView, fab, listView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ApplicationsGarnetoResultsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.applications_garneto_results_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
