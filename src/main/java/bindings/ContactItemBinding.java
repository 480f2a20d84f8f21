/*
 * Binds seven required views: a profile picture, a camera icon, contact and company names, a
 * divider, and a limit message with its progress bar. The layout is taken from
 * LayoutRes.layoutSecond, not from R.layout, while the view IDs come from R.id. inflate creates
 * that layout and passes its root to bind. bind either builds the binding with every field set or
 * throws a NullPointerException naming the first missing ID.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import profile.LayoutRes;

/**
 * Views of contact_item.
 */
public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final SylarixTextView contactName;

  @NonNull
  public final SylarixTextView companyName;

  @NonNull
  public final View divider;

  @NonNull
  public final SylarixTextView limitMessage;

  @NonNull
  public final ProgressBar limitProgress;

  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView profilePicture, @NonNull ImageView cameraIcon, @NonNull SylarixTextView contactName, @NonNull SylarixTextView companyName, @NonNull View divider, @NonNull SylarixTextView limitMessage, @NonNull ProgressBar limitProgress) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.cameraIcon = cameraIcon;
    this.contactName = contactName;
    this.companyName = companyName;
    this.divider = divider;
    this.limitMessage = limitMessage;
    this.limitProgress = limitProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached, and the root's layout attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Whatever layout LayoutRes.layoutSecond refers to must contain all seven IDs looked up in
    // bind and have a LinearLayout root.
    View root = inflater.inflate(LayoutRes.layoutSecond, parent, false);
    // Attaching is done here and not by inflate, so the returned view stays the new root. This
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so leaving the block early reports
    // the first view in this order that is absent. For example, with profilePicture present but
    // cameraIcon missing, the message names cameraIcon.
    missingId: {
      id = R.id.profilePicture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.contactName;
      SylarixTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.companyName;
      SylarixTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.limitMessage;
      SylarixTextView limitMessage = ViewBindings.findChildViewById(rootView, id);
      if (limitMessage == null) {
        break missingId;
      }

      id = R.id.limitProgress;
      ProgressBar limitProgress = ViewBindings.findChildViewById(rootView, id);
      if (limitProgress == null) {
        break missingId;
      }

      // Any root type other than LinearLayout throws ClassCastException at this cast.
      return new ContactItemBinding((LinearLayout) rootView, profilePicture, cameraIcon, contactName, companyName, divider, limitMessage, limitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
