/*
 * Gives typed access to the root LinearLayout and seven child views of
 * databinding_fragment_subscription_cart: a RecyclerView, a SylarixProgressView and an error panel
 * with its icon, texts and button. inflate builds the view tree and passes it to bind. bind checks
 * every id in order and builds the object only when all seven are present; the resulting fields
 * never change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_fragment_subscription_cart.
 */
public final class FragmentSubscriptionCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton errorButton;

  @NonNull
  public final SylarixProgressView loadingView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SylarixTextView errorTitleText;

  @NonNull
  public final SylarixTextView errorMessageText;

  @NonNull
  public final ImageView errorIcon;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentSubscriptionCartBinding(@NonNull LinearLayout rootView, @NonNull SylarixButton errorButton, @NonNull SylarixProgressView loadingView, @NonNull LinearLayout errorContainer, @NonNull RecyclerView recyclerView, @NonNull SylarixTextView errorTitleText, @NonNull SylarixTextView errorMessageText, @NonNull ImageView errorIcon) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.loadingView = loadingView;
    this.errorContainer = errorContainer;
    this.recyclerView = recyclerView;
    this.errorTitleText = errorTitleText;
    this.errorMessageText = errorMessageText;
    this.errorIcon = errorIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here; with attachToRoot false,
    // inflate returns the layout root itself, and the optional addView that follows does the
    // attaching.
    View root = inflater.inflate(R.layout.databinding_fragment_subscription_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up errorButton first and errorIcon last; the labeled block is left at the first null
   * result, with id holding that view's id. If, say, loadingView is absent, errorButton is still
   * found, the break occurs with id equal to R.id.loadingView, and the remaining five ids are
   * never searched.
   */
  @NonNull
  public static FragmentSubscriptionCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorButton;
      SylarixButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SylarixProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.errorTitleText;
      SylarixTextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      id = R.id.errorMessageText;
      SylarixTextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentSubscriptionCartBinding((LinearLayout) rootView, errorButton, loadingView, errorContainer, recyclerView, errorTitleText, errorMessageText, errorIcon);
    }
    // Runs only after a break, turning the failed id into its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
