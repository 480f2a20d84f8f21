/*
 * Gives typed access to the root LinearLayout and thirteen child views of the
 * databinding_fragment_cart layout, such as the cart RecyclerView, the info panel and the
 * FastEntrySearch control. Both inflate methods inflate the layout and hand the result to bind,
 * and bind can also be called directly on a view inflated elsewhere. bind resolves every id in a
 * fixed order and fails on the first missing one. Only then does it build the object through the
 * private constructor, so every field is set once and is never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.displayitemviews.FastEntrySearch;

/**
 * Views of databinding_fragment_cart.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the incoming view to LinearLayout, so the
   * layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton chooseDeliveryButton;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixButton couponButton;

  @NonNull
  public final SylarixButton scanButton;

  @NonNull
  public final SylarixButton searchButton;

  @NonNull
  public final SylarixButton selectAllButton;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final SylarixTextView infoTitle;

  @NonNull
  public final SylarixTextView infoText;

  @NonNull
  public final SylarixButton infoActionButton;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final FastEntrySearch fastEntrySearch;

  @NonNull
  public final LinearLayout contentContainer;

  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton chooseDeliveryButton, @NonNull SylarixTextView titleText, @NonNull SylarixButton couponButton, @NonNull SylarixButton scanButton, @NonNull SylarixButton searchButton, @NonNull SylarixButton selectAllButton, @NonNull LinearLayout infoContainer, @NonNull SylarixTextView infoTitle, @NonNull SylarixTextView infoText, @NonNull SylarixButton infoActionButton, @NonNull RecyclerView cartList, @NonNull FastEntrySearch fastEntrySearch, @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.chooseDeliveryButton = chooseDeliveryButton;
    this.titleText = titleText;
    this.couponButton = couponButton;
    this.scanButton = scanButton;
    this.searchButton = searchButton;
    this.selectAllButton = selectAllButton;
    this.infoContainer = infoContainer;
    this.infoTitle = infoTitle;
    this.infoText = infoText;
    this.infoActionButton = infoActionButton;
    this.cartList = cartList;
    this.fastEntrySearch = fastEntrySearch;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into LayoutParams and the view
   * sits in no hierarchy until the caller adds it.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent still supplies
    // LayoutParams, but inflate then returns the layout root instead of the parent, which is what
    // bind needs; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.databinding_fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id before searching, and the first null result breaks out of the
   * labeled block with id still naming that view. For example, if chooseDeliveryButton is found
   * but titleText is not, the break happens with id equal to R.id.titleText and the exception
   * names that resource. Only when all thirteen lookups succeed does the method reach the
   * constructor call.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chooseDeliveryButton;
      // findChildViewById is generic, so the assignment casts the result; a view that has this id
      // but is not a SylarixButton throws ClassCastException here instead of breaking out.
      SylarixButton chooseDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeliveryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.couponButton;
      SylarixButton couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      SylarixButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      SylarixButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      SylarixButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      SylarixTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoText;
      SylarixTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoActionButton;
      SylarixButton infoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (infoActionButton == null) {
        break missingId;
      }

      id = R.id.cartList;
      RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.fastEntrySearch;
      FastEntrySearch fastEntrySearch = ViewBindings.findChildViewById(rootView, id);
      if (fastEntrySearch == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing id is reported before a
      // wrong root type would surface as ClassCastException.
      return new FragmentCartBinding((LinearLayout) rootView, chooseDeliveryButton, titleText, couponButton, scanButton, searchButton, selectAllButton, infoContainer, infoTitle, infoText, infoActionButton, cartList, fastEntrySearch, contentContainer);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
