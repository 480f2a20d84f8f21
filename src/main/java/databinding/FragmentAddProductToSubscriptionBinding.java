/*
 * Binds the add-product-to-subscription layout, whose LinearLayout root holds thirteen required
 * children. They include an add button with built-in progress, a cancel button, two select rows
 * for amount and subscription, a title, a content container, several text views describing the
 * subscription, a state indicator and a loading view. inflate creates the view tree and hands it
 * to bind. bind resolves the thirteen ids in declaration order, from addButton to loadingView. It
 * returns a fully filled binding or throws at the first absent id, so the public fields can be
 * used without null checks once construction succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixSelect;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.common.controls.SylarixCircularProgressButton;
import com.welsaza.android.sylarix.common.controls.SylarixIndicatorTextView;

/**
 * Views of databinding_fragment_add_product_to_subscription.
 */
public final class FragmentAddProductToSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SylarixCircularProgressButton, unlike cancelButton, which is a plain SylarixButton; bind
   * only accepts the former type for this id.
   */
  @NonNull
  public final SylarixCircularProgressButton addButton;

  @NonNull
  public final SylarixButton cancelButton;

  /**
   * Selector control for the amount; amountTitleText is its separate label.
   */
  @NonNull
  public final SylarixSelect amountRow;

  /**
   * Selector control for the subscription, labelled by subscriptionTitleText.
   */
  @NonNull
  public final SylarixSelect subscriptionRow;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SylarixTextView amountTitleText;

  @NonNull
  public final SylarixTextView subscriptionTitleText;

  @NonNull
  public final SylarixTextView articleCountText;

  @NonNull
  public final SylarixTextView intervalText;

  @NonNull
  public final SylarixTextView nextRunText;

  /**
   * A SylarixIndicatorTextView, unlike the SylarixMessageView stateView of the category search
   * binding.
   */
  @NonNull
  public final SylarixIndicatorTextView stateView;

  @NonNull
  public final SylarixProgressView loadingView;

  private FragmentAddProductToSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull SylarixCircularProgressButton addButton, @NonNull SylarixButton cancelButton, @NonNull SylarixSelect amountRow, @NonNull SylarixSelect subscriptionRow, @NonNull SylarixTextView titleText, @NonNull LinearLayout contentContainer, @NonNull SylarixTextView amountTitleText, @NonNull SylarixTextView subscriptionTitleText, @NonNull SylarixTextView articleCountText, @NonNull SylarixTextView intervalText, @NonNull SylarixTextView nextRunText, @NonNull SylarixIndicatorTextView stateView, @NonNull SylarixProgressView loadingView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.amountRow = amountRow;
    this.subscriptionRow = subscriptionRow;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.amountTitleText = amountTitleText;
    this.subscriptionTitleText = subscriptionTitleText;
    this.articleCountText = articleCountText;
    this.intervalText = intervalText;
    this.nextRunText = nextRunText;
    this.stateView = stateView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProductToSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductToSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false; addView below handles attaching. bind therefore sees the
    // same root whether or not the view was attached. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.databinding_fragment_add_product_to_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductToSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The block runs thirteen lookups, and each stores its id before checking the result. A break
    // therefore leaves id at the first failing view. For example, if stateView and loadingView are
    // both missing, the first eleven lookups succeed, stateView fails, and the message names
    // stateView.
    missingId: {
      id = R.id.addButton;
      SylarixCircularProgressButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      SylarixButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.amountRow;
      SylarixSelect amountRow = ViewBindings.findChildViewById(rootView, id);
      if (amountRow == null) {
        break missingId;
      }

      id = R.id.subscriptionRow;
      SylarixSelect subscriptionRow = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRow == null) {
        break missingId;
      }

      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // Found independently of the text views, because findChildViewById searches the descendants
      // under the root and not just its direct children.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.amountTitleText;
      SylarixTextView amountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleText == null) {
        break missingId;
      }

      id = R.id.subscriptionTitleText;
      SylarixTextView subscriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleText == null) {
        break missingId;
      }

      id = R.id.articleCountText;
      SylarixTextView articleCountText = ViewBindings.findChildViewById(rootView, id);
      if (articleCountText == null) {
        break missingId;
      }

      id = R.id.intervalText;
      SylarixTextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.nextRunText;
      SylarixTextView nextRunText = ViewBindings.findChildViewById(rootView, id);
      if (nextRunText == null) {
        break missingId;
      }

      id = R.id.stateView;
      SylarixIndicatorTextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SylarixProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new FragmentAddProductToSubscriptionBinding((LinearLayout) rootView, addButton, cancelButton, amountRow, subscriptionRow, titleText, contentContainer, amountTitleText, subscriptionTitleText, articleCountText, intervalText, nextRunText, stateView, loadingView);
    }
    // Builds the exception text from the package:type/entry name of the missing id, so a layout
    // and binding that disagree show up by name at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
