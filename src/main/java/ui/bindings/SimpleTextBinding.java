/*
 * Binds a one-line layout whose LinearLayout root also serves as its content container and holds a
 * single text view. inflate creates the view detached and adds it to the parent when asked; bind
 * casts the root and resolves the text view, throwing if it is absent.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.privacy.LayoutIds;
import app.res.ViewIds;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SylarixTextView textView;

  private SimpleTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull SylarixTextView textView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, since the view is added to it directly.
    View root = inflater.inflate(LayoutIds.privacyItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-LinearLayout root fails with ClassCastException
    // before the text view is checked.
    LinearLayout contentContainer = (LinearLayout) rootView;

    // The text view is looked up under the centerContainer id, the same id SwitchRowBinding uses
    // for its value view.
    int id = ViewIds.centerContainer;
    SylarixTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same LinearLayout is passed twice, so getRoot() and contentContainer are one view.
    return new SimpleTextBinding(contentContainer, contentContainer, textView);
  }
}
