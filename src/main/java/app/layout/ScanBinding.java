/*
 * Binds the layout_scan layout, a LinearLayout root with eleven required children. These include
 * buttons, text views, an image-based flashlight control, a camera preview with overlay, and two
 * plain views for product and barcode modes. inflate produces the tree and passes it to bind. bind
 * resolves every child in a fixed order and builds the binding only if all of them exist. If any
 * child is missing, no binding is returned and a NullPointerException names the first missing id.
 */
package app.layout;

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
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.libwuerthscanengine.ScanPreviewWithOverlay;

/**
 * Views of layout_scan.
 */
public final class ScanBinding implements ViewBinding {
  /**
   * This is the layout root itself, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton priceRow;

  @NonNull
  public final SylarixTextView hintView;

  @NonNull
  public final SylarixButton zoomButton;

  @NonNull
  public final ImageView flashlightButton;

  @NonNull
  public final SylarixButton backButton;

  @NonNull
  public final SylarixButton closeButton;

  @NonNull
  public final ScanPreviewWithOverlay cameraView;

  @NonNull
  public final SylarixTextView statusText;

  @NonNull
  public final SylarixTextView noteText;

  @NonNull
  public final View productModeView;

  @NonNull
  public final View barcodeModeView;

  private ScanBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton priceRow, @NonNull SylarixTextView hintView, @NonNull SylarixButton zoomButton, @NonNull ImageView flashlightButton, @NonNull SylarixButton backButton, @NonNull SylarixButton closeButton, @NonNull ScanPreviewWithOverlay cameraView, @NonNull SylarixTextView statusText, @NonNull SylarixTextView noteText, @NonNull View productModeView, @NonNull View barcodeModeView) {
    this.rootView = rootView;
    this.priceRow = priceRow;
    this.hintView = hintView;
    this.zoomButton = zoomButton;
    this.flashlightButton = flashlightButton;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.cameraView = cameraView;
    this.statusText = statusText;
    this.noteText = noteText;
    this.productModeView = productModeView;
    this.barcodeModeView = barcodeModeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither gives the root a parent nor attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root instead of the parent, and the
    // parent only shapes the layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_scan, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, from priceRow to barcodeModeView. Because id is set before
    // each search, a break leaves it naming the first view that is missing. A child that has the
    // id but a different class fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.priceRow;
      SylarixButton priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = R.id.hintView;
      SylarixTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      SylarixButton zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      id = R.id.flashlightButton;
      // Unlike the other controls, the flashlight is typed as a plain ImageView, so any ImageView
      // subclass with this id binds.
      ImageView flashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      SylarixButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      SylarixButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cameraView;
      // The camera preview must be a ScanPreviewWithOverlay or a subclass of it.
      ScanPreviewWithOverlay cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.statusText;
      SylarixTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.noteText;
      SylarixTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.productModeView;
      // The two mode views are typed as plain View, so any view with these ids is accepted and no
      // type mismatch can occur.
      View productModeView = ViewBindings.findChildViewById(rootView, id);
      if (productModeView == null) {
        break missingId;
      }

      id = R.id.barcodeModeView;
      View barcodeModeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeModeView == null) {
        break missingId;
      }

      // All eleven children were found, so the only remaining failure is a root that is not a
      // LinearLayout.
      return new ScanBinding((LinearLayout) rootView, priceRow, hintView, zoomButton, flashlightButton, backButton, closeButton, cameraView, statusText, noteText, productModeView, barcodeModeView);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
