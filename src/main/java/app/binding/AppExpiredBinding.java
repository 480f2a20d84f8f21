/*
 * Turns the expired-app layout into a typed holder for its two text views and two buttons. inflate
 * builds the view tree and hands it to bind. bind looks up each required child in a fixed order
 * and either returns a filled binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class AppExpiredBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Same view as root; bind passes rootView cast to LinearLayout for both.
   */
  public final LinearLayout rootLayout;

  public final SylarixTextView description;

  public final SylarixButton downloadButton;

  public final SylarixButton remindButton;

  public final SylarixTextView title;

  private AppExpiredBinding(LinearLayout root, LinearLayout rootLayout,
      SylarixTextView description, SylarixButton downloadButton, SylarixButton remindButton,
      SylarixTextView title) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.description = description;
    this.downloadButton = downloadButton;
    this.remindButton = remindButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AppExpiredBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The add is done
    // separately below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_app_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppExpiredBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view: if remindButton is
    // null, id is R.id.remindButton and the message reports that resource name.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.description;
      SylarixTextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      SylarixButton downloadButton = ViewBindings.findChildViewById(rootView, R.id.downloadButton);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.remindButton;
      SylarixButton remindButton = ViewBindings.findChildViewById(rootView, R.id.remindButton);
      if (remindButton == null) {
        break missingId;
      }

      // This id constant comes from the Firebase library's R class, not the app's R.
      id = com.google.firebase.R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, com.google.firebase.R.id.title);
      if (title == null) {
        break missingId;
      }

      return new AppExpiredBinding((LinearLayout) rootView, rootLayout, description, downloadButton, remindButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
