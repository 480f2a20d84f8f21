/*
 * Binds the round shortcut layout to its icon and title, with a LinearLayout root. inflate builds
 * the view and delegates to bind. bind returns a binding only when both children exist; otherwise
 * it throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

public final class AppShortcutRoundBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView icon;

  public final SylarixTextView title;

  private AppShortcutRoundBinding(LinearLayout root, ImageView icon, SylarixTextView title) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AppShortcutRoundBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout constant is written fully qualified but resolves through the same R class
    // imported above.
    View root = inflater.inflate(com.welsaza.android.sylarix.wuerthapp.R.layout.view_appshortcut_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppShortcutRoundBinding bind(View rootView) {
    int id;
    missingId: {
      // Icon is searched first, so if both children are absent the message names the icon id.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new AppShortcutRoundBinding((LinearLayout) rootView, icon, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
