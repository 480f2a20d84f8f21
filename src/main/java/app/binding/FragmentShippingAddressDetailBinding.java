/*
 * Binds the shipping address detail layout, a ScrollView containing a save button and an address
 * form container. bind requires both children and exposes the root twice, as rootView through
 * getRoot and as the public rootScrollView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentShippingAddressDetailBinding implements ViewBinding {
  private final ScrollView rootView;

  public final SylarixButton saveButton;

  /**
   * The same object as rootView; no lookup is made for it.
   */
  public final ScrollView rootScrollView;

  public final LinearLayout shippingAddressForm;

  private FragmentShippingAddressDetailBinding(ScrollView rootView, SylarixButton saveButton,
      ScrollView rootScrollView, LinearLayout shippingAddressForm) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.rootScrollView = rootScrollView;
    this.shippingAddressForm = shippingAddressForm;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentShippingAddressDetailBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.save_button;
      SylarixButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups: with a non-ScrollView root, a missing save button
      // still yields the missing-view exception, but a present save button leads to
      // ClassCastException here before the form is checked.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.shipping_address_form;
      LinearLayout shippingAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressForm == null) {
        break missingId;
      }

      // rootView is cast again here; both casts target the same object, so the constructor
      // receives it twice.
      return new FragmentShippingAddressDetailBinding((ScrollView) rootView, saveButton, rootScrollView, shippingAddressForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentShippingAddressDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shipping_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
