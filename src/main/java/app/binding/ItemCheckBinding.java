/*
 * Binds the item check layout: a LinearLayout root with a MaterialCheckBox, an icon and five
 * SylarixTextView texts. inflate builds it and calls bind, which resolves seven child ids in the
 * order title, checkbox, subtitle, icon, detail, footerOne, footerTwo. The first id that resolves
 * to nothing ends the search and is reported by resource name in a NullPointerException. Otherwise
 * the views go to the private constructor, whose parameter order follows that lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.quotation.ui.LayoutIds;
import app.quotation.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final SylarixTextView detailText;

  @NonNull
  public final SylarixTextView footerOne;

  @NonNull
  public final SylarixTextView footerTwo;

  @NonNull
  public final SylarixTextView subtitleText;

  /**
   * Resolved from the itemTitleText id, not from the titleText id that RefreshListBinding uses for
   * its own title.
   */
  @NonNull
  public final SylarixTextView titleText;

  /**
   * Looked up fourth, after the subtitle, so a missing icon is reported only when title, checkbox
   * and subtitle were all found.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Arguments are matched by position from bind. Five SylarixTextView parameters could trade places
   * without a compile error.
   */
  private ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleText,
      @NonNull MaterialCheckBox checkBox, @NonNull SylarixTextView subtitleText,
      @NonNull ImageView iconView, @NonNull SylarixTextView detailText,
      @NonNull SylarixTextView footerOne, @NonNull SylarixTextView footerTwo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.detailText = detailText;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this row, while the parent still shapes its layout
    // params. Attaching by hand requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The title is checked first, so a layout missing every view reports the itemTitleText id.
      id = ViewIds.itemTitleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Same checkbox id that CheckboxRowBinding reads as a SylarixCheckbox. Here the view must be
      // a MaterialCheckBox, or the assignment throws ClassCastException instead of the
      // missing-view error.
      id = ViewIds.checkbox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      SylarixTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      SylarixTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.footerOne;
      SylarixTextView footerOne = ViewBindings.findChildViewById(rootView, id);
      if (footerOne == null) {
        break missingId;
      }

      id = ViewIds.footerTwo;
      SylarixTextView footerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTwo == null) {
        break missingId;
      }

      // Reached once all seven lookups returned a view; the cast requires the root to be a
      // LinearLayout.
      return new ItemCheckBinding((LinearLayout) rootView, titleText, checkBox, subtitleText,
          iconView, detailText, footerOne, footerTwo);
    }
    // id holds whatever was assigned last before the break, for example the footerTwo id when only
    // the last text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
