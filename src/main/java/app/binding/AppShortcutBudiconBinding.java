/*
 * Binds the budicon shortcut layout, whose LinearLayout root holds a card, an icon and a title.
 * inflate creates the tree and bind resolves the three children in order, throwing with the
 * resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class AppShortcutBudiconBinding implements ViewBinding {
  private final LinearLayout root;

  public final CardView card;

  public final ImageView icon;

  public final SylarixTextView title;

  private AppShortcutBudiconBinding(LinearLayout root, CardView card, ImageView icon,
      SylarixTextView title) {
    this.root = root;
    this.card = card;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AppShortcutBudiconBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only informs layout params here; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.view_appshortcut_budicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppShortcutBudiconBinding bind(View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw, with id still
    // holding the last id searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      // Both icon and title use id constants from the Firebase library's R class.
      id = com.google.firebase.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, com.google.firebase.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = com.google.firebase.R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, com.google.firebase.R.id.title);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new AppShortcutBudiconBinding((LinearLayout) rootView, card, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
