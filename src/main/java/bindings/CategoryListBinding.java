/*
 * Holds the four required views of the bindings_category_list layout: a ListView plus the reason
 * layout, icon and text. inflate creates the layout and hands its root to bind, which finds each
 * view by ID. bind either returns a fully filled binding or throws with the resource name of the
 * first missing view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of bindings_category_list.
 */
public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final ImageView reasonIcon;

  @NonNull
  public final SylarixTextView reasonText;

  private CategoryListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView, @NonNull LinearLayout reasonLayout, @NonNull ImageView reasonIcon, @NonNull SylarixTextView reasonText) {
    this.rootView = rootView;
    this.listView = listView;
    this.reasonLayout = reasonLayout;
    this.reasonIcon = reasonIcon;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent to apply to, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, which bind needs. Adding it to the
    // parent happens below, only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bindings_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the ID of the first absent view in the
    // order listed here. That ID becomes the exception message.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonIcon;
      ImageView reasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (reasonIcon == null) {
        break missingId;
      }

      id = R.id.reasonText;
      SylarixTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CategoryListBinding((LinearLayout) rootView, listView, reasonLayout, reasonIcon, reasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
