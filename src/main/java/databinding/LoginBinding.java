/*
 * Wraps a view tree inflated from the databinding_login layout and exposes twenty of its
 * descendants as typed fields, with the LinearLayout root available through getRoot. A tree either
 * comes from inflate or is handed straight to bind. Both routes end in bind, which looks up every
 * required id and then either builds the binding through the private constructor or throws. Each
 * field is final and set once, so a binding always refers to one fixed tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.common.controls.SylarixCircularProgressButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of databinding_login.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView registerTitle;

  @NonNull
  public final SylarixTextView registerSubtitle;

  @NonNull
  public final SylarixButton registerButton;

  @NonNull
  public final SylarixCircularProgressButton loginButton;

  @NonNull
  public final SylarixEditText tvCustomer;

  @NonNull
  public final SylarixEditText tvPartner;

  @NonNull
  public final SylarixEditText tvNumber;

  @NonNull
  public final SylarixEditText tvUserName;

  @NonNull
  public final SylarixEditText tvPassword;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final SylarixTextView hintText;

  @NonNull
  public final LinearLayout loginOptions;

  @NonNull
  public final SylarixTextView infoText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final SylarixTextView countryCodeText;

  @NonNull
  public final TextInputLayout customerLayout;

  @NonNull
  public final TextInputLayout partnerLayout;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final TextInputLayout userNameLayout;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * Only bind calls this constructor, and only after each argument was found, so none of the
   * stored references is null.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView registerTitle, @NonNull SylarixTextView registerSubtitle, @NonNull SylarixButton registerButton, @NonNull SylarixCircularProgressButton loginButton, @NonNull SylarixEditText tvCustomer, @NonNull SylarixEditText tvPartner, @NonNull SylarixEditText tvNumber, @NonNull SylarixEditText tvUserName, @NonNull SylarixEditText tvPassword, @NonNull LinearLayout hintContainer, @NonNull SylarixTextView hintText, @NonNull LinearLayout loginOptions, @NonNull SylarixTextView infoText, @NonNull ImageView logo, @NonNull SylarixTextView countryCodeText, @NonNull TextInputLayout customerLayout, @NonNull TextInputLayout partnerLayout, @NonNull TextInputLayout numberLayout, @NonNull TextInputLayout userNameLayout, @NonNull LinearLayout formContainer) {
    this.rootView = rootView;
    this.registerTitle = registerTitle;
    this.registerSubtitle = registerSubtitle;
    this.registerButton = registerButton;
    this.loginButton = loginButton;
    this.tvCustomer = tvCustomer;
    this.tvPartner = tvPartner;
    this.tvNumber = tvNumber;
    this.tvUserName = tvUserName;
    this.tvPassword = tvPassword;
    this.hintContainer = hintContainer;
    this.hintText = hintText;
    this.loginOptions = loginOptions;
    this.infoText = infoText;
    this.logo = logo;
    this.countryCodeText = countryCodeText;
    this.customerLayout = customerLayout;
    this.partnerLayout = partnerLayout;
    this.numberLayout = numberLayout;
    this.userNameLayout = userNameLayout;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, already cast to LinearLayout there; for a binding made by
    // inflate it is the top view of the freshly inflated layout.
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree whose top view gets no layout
    // parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // handed over only so the inflater can build layout parameters matching that container, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.databinding_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException; the view is added as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // id is written before each lookup and never reset, so when a break leaves the labeled block
    // it still holds the id of the view that was not found.
    int id;
    // Lookups run in the declared order and stop at the first missing view. For example, if
    // tvNumber is absent, id holds R.id.tvNumber, tvUserName through formContainer are never
    // searched, and the exception names only tvNumber.
    missingId: {
      id = R.id.registerTitle;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // local's type on assignment, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      SylarixTextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.registerSubtitle;
      SylarixTextView registerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (registerSubtitle == null) {
        break missingId;
      }

      id = R.id.registerButton;
      SylarixButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      SylarixCircularProgressButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      SylarixEditText tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      SylarixEditText tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      SylarixEditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      SylarixEditText tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      SylarixEditText tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.hintContainer;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.hintText;
      SylarixTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loginOptions;
      LinearLayout loginOptions = ViewBindings.findChildViewById(rootView, id);
      if (loginOptions == null) {
        break missingId;
      }

      id = R.id.infoText;
      SylarixTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.countryCodeText;
      SylarixTextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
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

      id = R.id.numberLayout;
      TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty children are found, so a root of
      // any other class passes every lookup and then fails here with ClassCastException.
      return new LoginBinding((LinearLayout) rootView, registerTitle, registerSubtitle, registerButton, loginButton, tvCustomer, tvPartner, tvNumber, tvUserName, tvPassword, hintContainer, hintText, loginOptions, infoText, logo, countryCodeText, customerLayout, partnerLayout, numberLayout, userNameLayout, formContainer);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
