/*
 * Holds typed references to the contactsTable LinearLayout and the title text view of the
 * layouts_contact_points layout. inflate builds the layout and passes its root to bind. bind
 * returns a binding only when both views are found under the root, and otherwise throws naming the
 * first missing id.
 */
package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_contact_points.
 */
public final class ContactPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so its child views can be added or cleared through ViewGroup methods.
   */
  @NonNull
  public final LinearLayout contactsTable;

  @NonNull
  public final SylarixTextView title;

  private ContactPointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactsTable, @NonNull SylarixTextView title) {
    this.rootView = rootView;
    this.contactsTable = contactsTable;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layouts_contact_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPointsBinding bind(@NonNull View rootView) {
    // Lookups run contactsTable first, then title. If both are absent, the message names
    // contactsTable.
    int id;
    missingId: {
      id = R.id.contactsTable;
      LinearLayout contactsTable = ViewBindings.findChildViewById(rootView, id);
      if (contactsTable == null) {
        break missingId;
      }

      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new ContactPointsBinding((LinearLayout) rootView, contactsTable, title);
    }
    // getResourceName turns the stored id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
