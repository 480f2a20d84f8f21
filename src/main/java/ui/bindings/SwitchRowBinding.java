/*
 * Binds a RelativeLayout row made of a label, a value text and a switch. inflate creates the row
 * detached, adds it to the parent when requested, and passes it to bind. bind resolves three
 * children by id in order (label, value, switch) and uses the root itself as the content
 * container. If any child is missing, it throws a NullPointerException naming that child's id.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixSwitch;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.privacy.LayoutIds;
import app.res.ViewIds;

public final class SwitchRowBinding implements ViewBinding {
  /**
   * This is the row root; it is the same object as contentContainer once bind has run.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SylarixTextView labelView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final SylarixTextView valueView;

  @NonNull
  public final SylarixSwitch toggleSwitch;

  private SwitchRowBinding(@NonNull RelativeLayout rootView, @NonNull SylarixTextView labelView,
      @NonNull RelativeLayout contentContainer, @NonNull SylarixTextView valueView,
      @NonNull SylarixSwitch toggleSwitch) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.contentContainer = contentContainer;
    this.valueView = valueView;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because the row is added to it explicitly.
    View root = inflater.inflate(LayoutIds.privacySwitchItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, with id still set to the view that
    // could not be found.
    missingId: {
      // The label is looked up under the sideContainer id.
      id = ViewIds.sideContainer;
      SylarixTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The content container is the root itself, so root and contentContainer are one view. The
      // cast comes after the label lookup, so a non-RelativeLayout root is only detected once a
      // label has been found.
      RelativeLayout contentContainer = (RelativeLayout) rootView;

      id = ViewIds.centerContainer;
      SylarixTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The switch is looked up under the actionContainer id, and must be a SylarixSwitch.
      id = ViewIds.actionContainer;
      SylarixSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      return new SwitchRowBinding((RelativeLayout) rootView, labelView, contentContainer, valueView,
          toggleSwitch);
    }
    // The message carries the resource name of whichever id was being checked when the lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
