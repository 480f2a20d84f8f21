/*
 * Binds the language screen, a LinearLayout root holding one ListView. inflate builds it, and bind
 * fails with the missing id's name if the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.wuerthapp.R;

public final class LanguageBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Found by R.id.listView, the same id the list-with-hint binding uses.
   */
  public final ListView listView;

  private LanguageBinding(LinearLayout root, ListView listView) {
    this.root = root;
    this.listView = listView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; the add is done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        break missingId;
      }

      // Reached only after the ListView is found; the root must be a LinearLayout for the cast.
      return new LanguageBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
