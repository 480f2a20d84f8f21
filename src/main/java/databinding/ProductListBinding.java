/*
 * Binds the aa_product_list layout, exposing its results ListView, progress view, error view and
 * filters container beneath a LinearLayout root. inflate turns the layout into a tree and forwards
 * it to bind. bind checks all four ids in order and builds the binding only if each is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of aa_product_list.
 */
public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView resultsList;

  @NonNull
  public final SylarixProgressView loadingView;

  @NonNull
  public final View errorView;

  @NonNull
  public final LinearLayout filtersContainer;

  private ProductListBinding(@NonNull LinearLayout rootView, @NonNull ListView resultsList, @NonNull SylarixProgressView loadingView, @NonNull View errorView, @NonNull LinearLayout filtersContainer) {
    this.rootView = rootView;
    this.resultsList = resultsList;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.filtersContainer = filtersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only sets layout parameters here; the tree is attached below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.aa_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks out with id still set to it. For instance, a layout lacking loadingView
    // reports loadingView, and errorView and filtersContainer are not searched.
    missingId: {
      id = R.id.resultsList;
      ListView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SylarixProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // errorView is a plain View, so only a missing id can make this step fail.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filtersContainer;
      LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root class throws ClassCastException here.
      return new ProductListBinding((LinearLayout) rootView, resultsList, loadingView, errorView, filtersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
