/*
 * Binds the warning layout, whose LinearLayout root carries a warning icon, a title and a message.
 * inflate creates the tree and bind finds warningIcon, titleText and messageText in that order. A
 * missing view throws a NullPointerException that names the first missing id; otherwise bind
 * returns a binding holding all three.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of bindings_warning_view.
 */
public final class WarningViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixTextView messageText;

  private WarningViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView warningIcon, @NonNull SylarixTextView titleText, @NonNull SylarixTextView messageText) {
    this.rootView = rootView;
    this.warningIcon = warningIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bindings_warning_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      SylarixTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new WarningViewBinding((LinearLayout) rootView, warningIcon, titleText, messageText);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, it holds
    // R.id.titleText when the icon exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
