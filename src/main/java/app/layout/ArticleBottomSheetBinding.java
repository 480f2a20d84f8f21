/*
 * Inflates layout_article_bottom_sheet and binds its twelve child views into final fields, so
 * callers reach them without repeated lookups. bind resolves each child by id in a fixed order and
 * either returns a complete binding or throws, naming the first id it could not find; both inflate
 * overloads end in bind.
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

import com.google.android.material.textfield.TextInputLayout;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.common.ErrorView;

/**
 * Views of layout_article_bottom_sheet.
 */
public final class ArticleBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixEditText serialNumberEditText;

  @NonNull
  public final SylarixButton submitButton;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup; the other
   * fields need their exact widget type, and a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final View loadingIndicator;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SylarixTextView name;

  @NonNull
  public final SylarixTextView designation;

  @NonNull
  public final SylarixTextView articleNumber;

  @NonNull
  public final SylarixTextView price;

  @NonNull
  public final SylarixTextView amountSelect;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextInputLayout serialNumberInputLayout;

  @NonNull
  public final ErrorView errorView;

  private ArticleBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull SylarixEditText serialNumberEditText, @NonNull SylarixButton submitButton, @NonNull View loadingIndicator, @NonNull ImageView image, @NonNull SylarixTextView name, @NonNull SylarixTextView designation, @NonNull SylarixTextView articleNumber, @NonNull SylarixTextView price, @NonNull SylarixTextView amountSelect, @NonNull LinearLayout contentContainer, @NonNull TextInputLayout serialNumberInputLayout, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.serialNumberEditText = serialNumberEditText;
    this.submitButton = submitButton;
    this.loadingIndicator = loadingIndicator;
    this.image = image;
    this.name = name;
    this.designation = designation;
    this.articleNumber = articleNumber;
    this.price = price;
    this.amountSelect = amountSelect;
    this.contentContainer = contentContainer;
    this.serialNumberInputLayout = serialNumberInputLayout;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into any parent's
    // layout params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root, which bind needs, rather than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_article_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break leaves this labeled block and falls through to the error path below; only a full
    // set of successful lookups reaches the return.
    missingId: {
      id = R.id.serialNumberEditText;
      SylarixEditText serialNumberEditText = ViewBindings.findChildViewById(rootView, id);
      // If several views are missing, only the first in this order is reported, because the block
      // stops at the first null.
      if (serialNumberEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SylarixButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      SylarixTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.designation;
      SylarixTextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.articleNumber;
      SylarixTextView articleNumber = ViewBindings.findChildViewById(rootView, id);
      if (articleNumber == null) {
        break missingId;
      }

      id = R.id.price;
      SylarixTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.amountSelect;
      SylarixTextView amountSelect = ViewBindings.findChildViewById(rootView, id);
      if (amountSelect == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.serialNumberInputLayout;
      TextInputLayout serialNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new ArticleBottomSheetBinding((LinearLayout) rootView, serialNumberEditText, submitButton, loadingIndicator, image, name, designation, articleNumber, price, amountSelect, contentContainer, serialNumberInputLayout, errorView);
    }
    // Example: if name is missing, the checks for serialNumberEditText through image pass, id
    // becomes R.id.name, the break lands here, and the exception message carries the resource name
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
