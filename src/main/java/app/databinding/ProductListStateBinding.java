/*
 * Inflates the product list state layout and pairs its LinearLayout root with three required
 * children, a list, a progress view and a message view, each looked up by id. Both inflate
 * overloads end in bind, which either returns a complete binding or throws, naming the first child
 * it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixMessageView;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_product_list_state.
 */
public final class ProductListStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SylarixProgressView progressView;

  @NonNull
  public final SylarixMessageView messageView;

  /**
   * Private, so a binding only comes from bind, after every child has been found.
   */
  private ProductListStateBinding(@NonNull LinearLayout rootView, @NonNull ListView listView, @NonNull SylarixProgressView progressView, @NonNull SylarixMessageView messageView) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressView = progressView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against one, and the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent.
    // Attaching is done by hand below, so a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.databinding_product_list_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListStateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the child that was not found. For example, if only
    // the progress view is absent, id is R.id.progressView and the exception names that entry.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressView;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.messageView;
      SylarixMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProductListStateBinding((LinearLayout) rootView, listView, progressView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
