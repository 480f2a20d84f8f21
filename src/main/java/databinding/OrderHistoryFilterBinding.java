/*
 * Binds the databinding_order_history_filter layout, exposing its title text view and header
 * container under a LinearLayout root. Both inflate overloads end in bind. bind requires both ids
 * to be present among the root's descendants before the private constructor runs.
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

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_order_history_filter.
 */
public final class OrderHistoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView textViewTitle;

  @NonNull
  public final LinearLayout headerContainer;

  private OrderHistoryFilterBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView textViewTitle, @NonNull LinearLayout headerContainer) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached, and its top-level layout parameters
    // are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_order_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // If textViewTitle is found but headerContainer is not, id equals R.id.headerContainer when
    // the break leaves this block, so that is the name the exception reports.
    missingId: {
      id = R.id.textViewTitle;
      SylarixTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Casting the root succeeds only for a LinearLayout; for any other class ClassCastException
      // is thrown even though both children were found.
      return new OrderHistoryFilterBinding((LinearLayout) rootView, textViewTitle, headerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
