/*
 * Binds the offline-scan bottom sheet layout and gives typed access to its title, description, an
 * add-to-cart button and a delete button. inflate builds the tree without attaching it, optionally
 * adds it to parent and delegates to bind. bind resolves the four children by id one after another
 * and throws a NullPointerException with the resource name of the first it cannot find. Code that
 * wires up the buttons reads these public fields after inflate or bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class OfflineScanBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton addToCartBtn;

  @NonNull
  public final SylarixButton deleteBtn;

  @NonNull
  public final SylarixTextView description;

  @NonNull
  public final SylarixTextView title;

  private OfflineScanBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull SylarixButton addToCartBtn, @NonNull SylarixButton deleteBtn,
      @NonNull SylarixTextView description, @NonNull SylarixTextView title) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.deleteBtn = deleteBtn;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineScanBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view through addView after inflating keeps the returned root as the inflated view
    // itself rather than parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline_scan_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineScanBottomSheetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_to_cart_btn;
      SylarixButton addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      SylarixButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.description;
      SylarixTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The title id comes from the Firebase library's R class, while the other three ids come
      // from the app's R; the lookup is otherwise the same.
      id = com.google.firebase.R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new OfflineScanBottomSheetBinding((LinearLayout) rootView, addToCartBtn, deleteBtn,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
