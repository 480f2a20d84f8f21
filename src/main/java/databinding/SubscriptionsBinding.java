/*
 * Gives typed access to the views of databinding_subscriptions: a SwipeRefreshLayout, a title, a
 * RecyclerView list, an error layout with icon and text, and a progress view. The inflate
 * overloads build the view tree without attaching it and hand its root to bind. bind checks the
 * seven children one after another. It either returns a binding holding all of them or throws
 * NullPointerException naming the first missing ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;

/**
 * Views of databinding_subscriptions.
 */
public final class SubscriptionsBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns this same LinearLayout on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final SylarixTextView errorText;

  @NonNull
  public final SylarixProgressView progress;

  private SubscriptionsBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull SylarixTextView title, @NonNull RecyclerView list, @NonNull LinearLayout errorLayout, @NonNull ImageView errorIcon, @NonNull SylarixTextView errorText, @NonNull SylarixProgressView progress) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.list = list;
    this.errorLayout = errorLayout;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller is responsible for placing getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root rather than parent, which bind
    // relies on for its cast.
    View root = inflater.inflate(R.layout.databinding_subscriptions, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // Every lookup runs against rootView's descendants, so a view nested at any depth below the
      // root is found.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      SylarixTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress;
      SylarixProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SubscriptionsBinding((LinearLayout) rootView, refreshLayout, title, list, errorLayout, errorIcon, errorText, progress);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
