/*
 * View binding for the order-success layout, which holds a button, an image and two text views.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id and
 * either constructs the binding or throws, naming the first id it could not find. The root view is
 * kept privately and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class OrderSuccessBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton ctaButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SylarixTextView textviewDescription;

  @NonNull
  public final SylarixTextView textviewTitle;

  private OrderSuccessBinding(@NonNull final LinearLayout rootView, @NonNull final SylarixButton ctaButton,
      @NonNull final ImageView imageView, @NonNull final SylarixTextView textviewDescription,
      @NonNull final SylarixTextView textviewTitle) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.imageView = imageView;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSuccessBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. This way bind always
    // receives the layout's own root, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSuccessBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the missing child. The lookups run in field order and stop at the first
    // absent view.
    missingId: {
      id = R.id.ctaButton;
      SylarixButton ctaButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      SylarixTextView textviewDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      SylarixTextView textviewTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new OrderSuccessBinding((LinearLayout) rootView, ctaButton, imageView,
          textviewDescription, textviewTitle);
    }
    // Example: if imageView is absent, id still holds R.id.imageView, and the message ends with
    // its full resource name in the form package:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
