/*
 * Gives typed access to the views of the databinding_reset_password layout. Either inflate
 * overload builds that layout without attaching it, adds it to the parent only on request, and
 * hands the root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only when every one is found. The root and nine children sit in final fields that never
 * change after construction, so each inflated view tree needs its own binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_reset_password.
 */
public final class ResetPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixEditText customerInput;

  @NonNull
  public final SylarixEditText partnerInput;

  @NonNull
  public final SylarixEditText userNameInput;

  @NonNull
  public final TextInputLayout userNameLayout;

  @NonNull
  public final TextInputLayout customerLayout;

  @NonNull
  public final TextInputLayout partnerLayout;

  @NonNull
  public final SylarixButton submitButton;

  @NonNull
  public final SylarixTextView descriptionText;

  @NonNull
  public final SylarixTextView orText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull SylarixEditText customerInput, @NonNull SylarixEditText partnerInput, @NonNull SylarixEditText userNameInput, @NonNull TextInputLayout userNameLayout, @NonNull TextInputLayout customerLayout, @NonNull TextInputLayout partnerLayout, @NonNull SylarixButton submitButton, @NonNull SylarixTextView descriptionText, @NonNull SylarixTextView orText) {
    this.rootView = rootView;
    this.customerInput = customerInput;
    this.partnerInput = partnerInput;
    this.userNameInput = userNameInput;
    this.userNameLayout = userNameLayout;
    this.customerLayout = customerLayout;
    this.partnerLayout = partnerLayout;
    this.submitButton = submitButton;
    this.descriptionText = descriptionText;
    this.orText = orText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and no attaching; the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout parameters come from parent while the view
    // stays detached. The inflater then returns the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.databinding_reset_password, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Every break out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.customerInput;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches.
      SylarixEditText customerInput = ViewBindings.findChildViewById(rootView, id);
      if (customerInput == null) {
        break missingId;
      }

      id = R.id.partnerInput;
      SylarixEditText partnerInput = ViewBindings.findChildViewById(rootView, id);
      if (partnerInput == null) {
        break missingId;
      }

      id = R.id.userNameInput;
      SylarixEditText userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      TextInputLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.partnerLayout;
      TextInputLayout partnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SylarixButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      SylarixTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.orText;
      SylarixTextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ResetPasswordBinding((LinearLayout) rootView, customerInput, partnerInput, userNameInput, userNameLayout, customerLayout, partnerLayout, submitButton, descriptionText, orText);
    }
    // Example: if customerInput and partnerInput are found but userNameInput is not, id still
    // holds R.id.userNameInput. The message then carries that resource name, and no later lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
