/*
 * Binds the shipping address manager layout, a CoordinatorLayout with an add button, a general
 * error block, a login-error block made of a container, heading, image, message and call-to-action
 * text, the address list with its tabs, and a progress view. bind checks eleven looked-up children
 * in one fixed sequence, and any one missing aborts the binding; it also stores the root itself as
 * rootCoordinator. inflate creates the tree and then delegates to bind, so both entry points share
 * the same validation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTabLayout;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentShippingAddressManagerBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FloatingActionButton addButton;

  /**
   * Found under R.id.error, so the field name differs from its id; the same holds for
   * loginErrorContainer and R.id.login_error.
   */
  public final LinearLayout errorContainer;

  public final SylarixTextView errorText;

  public final LinearLayout loginErrorContainer;

  public final SylarixTextView loginErrorCallToAction;

  public final SylarixTextView loginErrorHeading;

  public final ImageView loginErrorImage;

  public final SylarixTextView loginErrorMessage;

  /**
   * Not looked up: bind assigns the root itself, so this field and getRoot return the same
   * CoordinatorLayout.
   */
  public final CoordinatorLayout rootCoordinator;

  public final RecyclerView shippingAddressList;

  public final SylarixTabLayout shippingAddressTabs;

  /**
   * Found by an id whose name does not match the field; changing that id in the layout requires
   * changing the lookup in bind.
   */
  public final SylarixProgressView progressView;

  /**
   * Private: only bind constructs instances, after its checks, so callers never see a partly
   * filled binding.
   */
  private FragmentShippingAddressManagerBinding(CoordinatorLayout rootView,
      FloatingActionButton addButton, LinearLayout errorContainer, SylarixTextView errorText,
      LinearLayout loginErrorContainer, SylarixTextView loginErrorCallToAction,
      SylarixTextView loginErrorHeading, ImageView loginErrorImage, SylarixTextView loginErrorMessage,
      CoordinatorLayout rootCoordinator, RecyclerView shippingAddressList,
      SylarixTabLayout shippingAddressTabs, SylarixProgressView progressView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.loginErrorContainer = loginErrorContainer;
    this.loginErrorCallToAction = loginErrorCallToAction;
    this.loginErrorHeading = loginErrorHeading;
    this.loginErrorImage = loginErrorImage;
    this.loginErrorMessage = loginErrorMessage;
    this.rootCoordinator = rootCoordinator;
    this.shippingAddressList = shippingAddressList;
    this.shippingAddressTabs = shippingAddressTabs;
    this.progressView = progressView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentShippingAddressManagerBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The sequence is the add button, the error container and text, the five login-error views,
    // then the list, tabs and progress view. id is overwritten before each lookup, so the break
    // path always knows which resource failed.
    missingId: {
      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_text;
      SylarixTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.login_error;
      LinearLayout loginErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorContainer == null) {
        break missingId;
      }

      id = R.id.login_error_calltoaction;
      SylarixTextView loginErrorCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorCallToAction == null) {
        break missingId;
      }

      id = R.id.login_error_heading;
      SylarixTextView loginErrorHeading = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorHeading == null) {
        break missingId;
      }

      id = R.id.login_error_image;
      ImageView loginErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorImage == null) {
        break missingId;
      }

      id = R.id.login_error_message;
      SylarixTextView loginErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorMessage == null) {
        break missingId;
      }

      // This cast runs only after the eight earlier lookups succeed, so a wrong root type surfaces
      // as ClassCastException only when all of those children exist.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.shipping_address_list;
      RecyclerView shippingAddressList = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressList == null) {
        break missingId;
      }

      id = R.id.shipping_address_tabs;
      SylarixTabLayout shippingAddressTabs = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTabs == null) {
        break missingId;
      }

      id = R.id.wuerthprogress;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null, so every looked-up field of the
      // binding is non-null.
      return new FragmentShippingAddressManagerBinding((CoordinatorLayout) rootView, addButton, errorContainer, errorText, loginErrorContainer, loginErrorCallToAction, loginErrorHeading, loginErrorImage, loginErrorMessage, rootCoordinator, shippingAddressList, shippingAddressTabs, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentShippingAddressManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps bind working on the layout's own
    // CoordinatorLayout root; with attachToParent true, a null parent throws NullPointerException
    // in addView.
    View root = inflater.inflate(R.layout.fragment_shipping_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
