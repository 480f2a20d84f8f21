/*
 * Binds the result screen layout, a LinearLayout with a disclaimer text view and a list view, both
 * required. inflate builds the tree and bind validates and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DfActivityResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SylarixTextView disclaimerText;

  public final ListView list;

  private DfActivityResultBinding(LinearLayout rootView, SylarixTextView disclaimerText,
      ListView list) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DfActivityResultBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_result_activity_disclaimer_text;
      SylarixTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // This list uses the platform's android.R.id.list rather than an app id, so the error path
      // reports a name from the android package when it is absent.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DfActivityResultBinding((LinearLayout) rootView, disclaimerText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DfActivityResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached first so bind always receives the layout's own root, not
    // parent, even when attachToParent is true.
    View root = inflater.inflate(R.layout.df_activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
