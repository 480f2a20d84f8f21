/*
 * Binds seven required views of a profile screen layout: a RecyclerView list, and a locked layout
 * with its icon, two buttons, title and message. The layout resource comes from
 * LayoutRes.layoutFirst, and the view IDs from R.id. inflate creates the layout and hands its root
 * to bind. bind looks the views up in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first missing ID.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import profile.LayoutRes;

/**
 * Views of profile_fragment.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * The root itself is exposed only through getRoot, typed as the LinearLayout the layout must
   * have at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final LinearLayout lockedLayout;

  @NonNull
  public final ImageView lockedIcon;

  @NonNull
  public final SylarixButton actionButton;

  @NonNull
  public final SylarixButton secondaryButton;

  @NonNull
  public final SylarixTextView lockedTitle;

  @NonNull
  public final SylarixTextView lockedMessage;

  private ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView profileList, @NonNull LinearLayout lockedLayout, @NonNull ImageView lockedIcon, @NonNull SylarixButton actionButton, @NonNull SylarixButton secondaryButton, @NonNull SylarixTextView lockedTitle, @NonNull SylarixTextView lockedMessage) {
    this.rootView = rootView;
    this.profileList = profileList;
    this.lockedLayout = lockedLayout;
    this.lockedIcon = lockedIcon;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.lockedTitle = lockedTitle;
    this.lockedMessage = lockedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not applied
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout behind LayoutRes.layoutFirst must contain all seven IDs below. attachToRoot false
    // keeps the returned view the inflated root that bind needs.
    View root = inflater.inflate(LayoutRes.layoutFirst, parent, false);
    // The parent is required when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a view is missing the block is left with that
    // view's ID. For example, if profileList and lockedLayout are found but lockedIcon is not, the
    // message names lockedIcon.
    missingId: {
      id = R.id.profileList;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.lockedLayout;
      LinearLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = R.id.lockedIcon;
      ImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SylarixButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SylarixButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.lockedTitle;
      SylarixTextView lockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockedTitle == null) {
        break missingId;
      }

      id = R.id.lockedMessage;
      SylarixTextView lockedMessage = ViewBindings.findChildViewById(rootView, id);
      if (lockedMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ProfileFragmentBinding((LinearLayout) rootView, profileList, lockedLayout, lockedIcon, actionButton, secondaryButton, lockedTitle, lockedMessage);
    }
    // Converts the ID to its resource name so the exception message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
