/*
 * Binds a shortcut item whose ConstraintLayout root holds a flexbox container, a table layout and
 * a title. inflate creates the tree and bind resolves the three children in a fixed order,
 * yielding a binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class AppShortcutsItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Looked up by R.id.fl_round; the field name and the id differ, so search the layout by the id.
   */
  public final FlexboxLayout flexLayout;

  /**
   * Looked up by R.id.tl_budicons.
   */
  public final TableLayout budiconTable;

  public final SylarixTextView title;

  private AppShortcutsItemBinding(ConstraintLayout root, FlexboxLayout flexLayout,
      TableLayout budiconTable, SylarixTextView title) {
    this.root = root;
    this.flexLayout = flexLayout;
    this.budiconTable = budiconTable;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AppShortcutsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params. Adding to parent is
    // done below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_appshortcuts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppShortcutsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fl_round;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, R.id.fl_round);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.tl_budicons;
      TableLayout budiconTable = ViewBindings.findChildViewById(rootView, R.id.tl_budicons);
      if (budiconTable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type raises
      // ClassCastException.
      return new AppShortcutsItemBinding((ConstraintLayout) rootView, flexLayout, budiconTable,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
