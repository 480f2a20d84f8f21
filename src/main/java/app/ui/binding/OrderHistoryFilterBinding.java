/*
 * Binds the order history filter layout to typed fields: a search view, the apply and two number
 * buttons, the from and to date texts, a date title and two containers. Inflating goes through
 * inflate, which passes the new root to bind, and bind can also be called on an existing tree.
 * bind checks the nine ids in a fixed order and builds the instance only when all nine are found;
 * otherwise it throws for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.widget.FloatingSearchView;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of binding_order_history_filter.
 */
public final class OrderHistoryFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final SylarixButton applyButton;

  @NonNull
  public final SylarixTextView fromDateView;

  @NonNull
  public final SylarixTextView toDateView;

  @NonNull
  public final SylarixButton productNumberButton;

  @NonNull
  public final SylarixButton orderNumberButton;

  @NonNull
  public final SylarixTextView dateTitleText;

  @NonNull
  public final LinearLayout dateOptionContainer;

  @NonNull
  public final LinearLayout filterDetailContainer;

  /**
   * Private, so bind's checks run before any instance exists and every field is non-null.
   */
  private OrderHistoryFilterBinding(@NonNull LinearLayout rootView, @NonNull FloatingSearchView searchView, @NonNull SylarixButton applyButton, @NonNull SylarixTextView fromDateView, @NonNull SylarixTextView toDateView, @NonNull SylarixButton productNumberButton, @NonNull SylarixButton orderNumberButton, @NonNull SylarixTextView dateTitleText, @NonNull LinearLayout dateOptionContainer, @NonNull LinearLayout filterDetailContainer) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.applyButton = applyButton;
    this.fromDateView = fromDateView;
    this.toDateView = toDateView;
    this.productNumberButton = productNumberButton;
    this.orderNumberButton = orderNumberButton;
    this.dateTitleText = dateTitleText;
    this.dateOptionContainer = dateOptionContainer;
    this.filterDetailContainer = filterDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts; true would return
    // the parent. The parent argument still supplies layout parameters.
    View root = inflater.inflate(R.layout.binding_order_history_filter, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all nine ids. A different root type throws
   * ClassCastException, and an absent id throws NullPointerException.
   */
  @NonNull
  public static OrderHistoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run searchView, applyButton, fromDateView, toDateView, productNumberButton,
    // orderNumberButton, dateTitleText, dateOptionContainer, filterDetailContainer. If toDateView
    // and dateTitleText are both absent, the break at toDateView comes first, so its id is
    // reported.
    missingId: {
      id = R.id.searchView;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.applyButton;
      SylarixButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.fromDateView;
      SylarixTextView fromDateView = ViewBindings.findChildViewById(rootView, id);
      if (fromDateView == null) {
        break missingId;
      }

      id = R.id.toDateView;
      SylarixTextView toDateView = ViewBindings.findChildViewById(rootView, id);
      if (toDateView == null) {
        break missingId;
      }

      id = R.id.productNumberButton;
      SylarixButton productNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (productNumberButton == null) {
        break missingId;
      }

      id = R.id.orderNumberButton;
      SylarixButton orderNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberButton == null) {
        break missingId;
      }

      id = R.id.dateTitleText;
      SylarixTextView dateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleText == null) {
        break missingId;
      }

      id = R.id.dateOptionContainer;
      LinearLayout dateOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateOptionContainer == null) {
        break missingId;
      }

      id = R.id.filterDetailContainer;
      LinearLayout filterDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterDetailContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new OrderHistoryFilterBinding((LinearLayout) rootView, searchView, applyButton, fromDateView, toDateView, productNumberButton, orderNumberButton, dateTitleText, dateOptionContainer, filterDetailContainer);
    }
    // id is the first missing child, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
