/*
 * Gives typed access to the root LinearLayout and thirty-one child views of h9_item_card. These
 * are icon containers and icons, many SylarixTextViews, two SylarixCheckbox controls, two button
 * containers, a background layout with its SylarixButton and icon, and several untyped View
 * elements. inflate inflates the layout and hands it to bind, and bind can also wrap a view
 * inflated elsewhere. bind walks all thirty-one ids in a fixed order and stops at the first
 * missing one. Only after every lookup succeeds does it cast the root and pass everything to the
 * private constructor, so each field is set once and is never null.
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
import com.welsaza.android.sylarix.common.controls.SylarixCheckbox;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of h9_item_card.
 */
public final class ItemCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; bind casts the supplied view to this type, so a different
   * root element fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rightIconContainer;

  @NonNull
  public final ImageView rightIcon;

  /**
   * A plain View, like marker, extraView and auxiliaryView: bind accepts any view class under this
   * id, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SylarixTextView detailText;

  @NonNull
  public final SylarixTextView infoText;

  @NonNull
  public final SylarixTextView noteText;

  @NonNull
  public final LinearLayout checkboxContainer;

  /**
   * checkbox and toggle share the SylarixCheckbox type but come from separate ids, so each must be
   * present on its own for bind to succeed.
   */
  @NonNull
  public final SylarixCheckbox checkbox;

  @NonNull
  public final SylarixTextView descriptionText;

  @NonNull
  public final LinearLayout leftIconContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final SylarixTextView subtitleText;

  @NonNull
  public final SylarixTextView secondaryText;

  @NonNull
  public final SylarixTextView footerText;

  @NonNull
  public final SylarixTextView footerNoteText;

  @NonNull
  public final SylarixTextView footerLabelText;

  @NonNull
  public final SylarixTextView tagText;

  @NonNull
  public final View marker;

  @NonNull
  public final View extraView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final LinearLayout negativeButtonContainer;

  @NonNull
  public final SylarixCheckbox toggle;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixTextView tagLabel;

  @NonNull
  public final View auxiliaryView;

  @NonNull
  public final LinearLayout positiveButtonContainer;

  @NonNull
  public final SylarixTextView wrappedText;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final SylarixButton backgroundButton;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Takes the root first and then the children in the same order bind looks them up; callers
   * cannot reach it, so every instance goes through bind's null checks.
   */
  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rightIconContainer, @NonNull ImageView rightIcon, @NonNull View divider, @NonNull SylarixTextView detailText, @NonNull SylarixTextView infoText, @NonNull SylarixTextView noteText, @NonNull LinearLayout checkboxContainer, @NonNull SylarixCheckbox checkbox, @NonNull SylarixTextView descriptionText, @NonNull LinearLayout leftIconContainer, @NonNull ImageView leftIcon, @NonNull SylarixTextView subtitleText, @NonNull SylarixTextView secondaryText, @NonNull SylarixTextView footerText, @NonNull SylarixTextView footerNoteText, @NonNull SylarixTextView footerLabelText, @NonNull SylarixTextView tagText, @NonNull View marker, @NonNull View extraView, @NonNull ImageView mainImage, @NonNull LinearLayout negativeButtonContainer, @NonNull SylarixCheckbox toggle, @NonNull SylarixTextView titleText, @NonNull SylarixTextView tagLabel, @NonNull View auxiliaryView, @NonNull LinearLayout positiveButtonContainer, @NonNull SylarixTextView wrappedText, @NonNull LinearLayout backgroundLayout, @NonNull SylarixButton backgroundButton, @NonNull ImageView backgroundIcon, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.rightIconContainer = rightIconContainer;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.detailText = detailText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.checkboxContainer = checkboxContainer;
    this.checkbox = checkbox;
    this.descriptionText = descriptionText;
    this.leftIconContainer = leftIconContainer;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.secondaryText = secondaryText;
    this.footerText = footerText;
    this.footerNoteText = footerNoteText;
    this.footerLabelText = footerLabelText;
    this.tagText = tagText;
    this.marker = marker;
    this.extraView = extraView;
    this.mainImage = mainImage;
    this.negativeButtonContainer = negativeButtonContainer;
    this.toggle = toggle;
    this.titleText = titleText;
    this.tagLabel = tagLabel;
    this.auxiliaryView = auxiliaryView;
    this.positiveButtonContainer = positiveButtonContainer;
    this.wrappedText = wrappedText;
    this.backgroundLayout = backgroundLayout;
    this.backgroundButton = backgroundButton;
    this.backgroundIcon = backgroundIcon;
    this.contentLayout = contentLayout;
  }

  /**
   * Returns the LinearLayout type instead of the interface's View, so LinearLayout methods are
   * available on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes produce no LayoutParams, and the returned view
   * is detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false regardless of attachToParent, because with true inflate
    // would return the parent, not the card root, and bind would search and cast the wrong view.
    // The parent still provides LayoutParams, and attaching happens with addView below.
    View root = inflater.inflate(R.layout.h9_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids from rightIconContainer down to contentLayout, storing each one in id before the
   * search; the first null result leaves the labeled block with id naming that view. Suppose every
   * view is present except mainImage. Then the first nineteen lookups succeed and the twentieth
   * breaks out with id equal to R.id.mainImage. The last eleven are never searched, and the
   * exception names mainImage.
   */
  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rightIconContainer;
      // The generic lookup casts on assignment, so a view that carries this id but is not a
      // LinearLayout throws ClassCastException rather than breaking out to the missing-id path.
      LinearLayout rightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconContainer == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detailText;
      SylarixTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.infoText;
      SylarixTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.noteText;
      SylarixTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.checkboxContainer;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      SylarixCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      SylarixTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.leftIconContainer;
      LinearLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      SylarixTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      SylarixTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.footerText;
      SylarixTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerNoteText;
      SylarixTextView footerNoteText = ViewBindings.findChildViewById(rootView, id);
      if (footerNoteText == null) {
        break missingId;
      }

      id = R.id.footerLabelText;
      SylarixTextView footerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelText == null) {
        break missingId;
      }

      id = R.id.tagText;
      SylarixTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // marker, extraView and auxiliaryView are assigned to View, so any class passes the type
      // check and only absence stops the binding.
      id = R.id.marker;
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.extraView;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.negativeButtonContainer;
      LinearLayout negativeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonContainer == null) {
        break missingId;
      }

      id = R.id.toggle;
      SylarixCheckbox toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // titleText sits past the middle of the order, so a layout missing it still runs twenty-two
      // successful searches before the failure is reported.
      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      SylarixTextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.auxiliaryView;
      View auxiliaryView = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryView == null) {
        break missingId;
      }

      id = R.id.positiveButtonContainer;
      LinearLayout positiveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonContainer == null) {
        break missingId;
      }

      id = R.id.wrappedText;
      SylarixTextView wrappedText = ViewBindings.findChildViewById(rootView, id);
      if (wrappedText == null) {
        break missingId;
      }

      // The three background views come last in the order, so a layout missing one of them is
      // reported only after all earlier views have been found.
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.backgroundButton;
      SylarixButton backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.backgroundIcon;
      ImageView backgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // All thirty-one children are non-null at this point; the root cast is the last check, so a
      // root of another type throws ClassCastException only after every child has been located.
      return new ItemCardBinding((LinearLayout) rootView, rightIconContainer, rightIcon, divider, detailText, infoText, noteText, checkboxContainer, checkbox, descriptionText, leftIconContainer, leftIcon, subtitleText, secondaryText, footerText, footerNoteText, footerLabelText, tagText, marker, extraView, mainImage, negativeButtonContainer, toggle, titleText, tagLabel, auxiliaryView, positiveButtonContainer, wrappedText, backgroundLayout, backgroundButton, backgroundIcon, contentLayout);
    }
    // Reached only through a break, so id names the first missing view; getResourceName gives its
    // package:type/name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
