/*
 * Binds a receipt detail tree with a LinearLayout root and fourteen required descendants: buttons,
 * text and image views, containers and a progress view. inflate takes its layout id from
 * ResourceIdsXaC.resourceIdFirst rather than from R.layout, while all child ids still come from
 * R.id. bind looks up the fourteen ids in a fixed order. It either constructs the binding with
 * every view present or throws for the first id that is missing.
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
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import receiptdetail.ResourceIdsXaC;

/**
 * Views of receipt_detail.
 */
public final class ReceiptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton errorButton;

  @NonNull
  public final SylarixButton paymentButton;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final SylarixTextView errorTitle;

  @NonNull
  public final SylarixTextView errorMessage;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SylarixProgressView loadingView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final SylarixTextView infoText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final SylarixButton downloadButton;

  /**
   * Private, so bind is the only route to an instance, and by then every argument has been checked
   * for null.
   */
  private ReceiptDetailBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton errorButton, @NonNull SylarixButton paymentButton, @NonNull SylarixTextView titleText, @NonNull ImageView errorIcon, @NonNull SylarixTextView errorTitle, @NonNull SylarixTextView errorMessage, @NonNull LinearLayout errorContainer, @NonNull LinearLayout contentContainer, @NonNull SylarixProgressView loadingView, @NonNull ImageView infoIcon, @NonNull SylarixTextView infoText, @NonNull LinearLayout infoContainer, @NonNull LinearLayout detailsContainer, @NonNull SylarixButton downloadButton) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.paymentButton = paymentButton;
    this.titleText = titleText;
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorContainer = errorContainer;
    this.contentContainer = contentContainer;
    this.loadingView = loadingView;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.infoContainer = infoContainer;
    this.detailsContainer = detailsContainer;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the tree; parent only guides layout parameters. Whatever layout
    // resourceIdFirst refers to must contain all fourteen ids looked up in bind, or bind throws.
    View root = inflater.inflate(ResourceIdsXaC.resourceIdFirst, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If errorTitle and downloadButton are both missing, id holds
    // R.id.errorTitle at the break, so only errorTitle is named and the nine views after it are
    // not searched.
    missingId: {
      id = R.id.errorButton;
      // The found view is cast to the local's class, so a view of the wrong class under this id
      // throws ClassCastException rather than the missing-view exception.
      SylarixButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      SylarixButton paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      SylarixTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      SylarixTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SylarixProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      SylarixTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      SylarixButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // Reached only with all fourteen children non-null; the root cast throws ClassCastException
      // if the tree's top view is not a LinearLayout.
      return new ReceiptDetailBinding((LinearLayout) rootView, errorButton, paymentButton, titleText, errorIcon, errorTitle, errorMessage, errorContainer, contentContainer, loadingView, infoIcon, infoText, infoContainer, detailsContainer, downloadButton);
    }
    // The numeric id is turned into its full resource name, so the NullPointerException message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
