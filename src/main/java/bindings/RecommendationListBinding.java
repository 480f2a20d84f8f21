/*
 * Wraps the recommendation list layout, whose LinearLayout root holds two LinearLayout children,
 * container and scrollContainer, exposed as final fields. inflate builds the tree and passes it to
 * bind, which resolves container before scrollContainer and constructs the binding only when both
 * exist.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of bindings_recommendation_list.
 */
public final class RecommendationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout scrollContainer;

  private RecommendationListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout scrollContainer) {
    this.rootView = rootView;
    this.container = container;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed on to the inflater. Instead the root is added to parent by
    // hand, after inflating with parent only as the source of layout params.
    View root = inflater.inflate(R.layout.bindings_recommendation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationListBinding bind(@NonNull View rootView) {
    int id;
    // If container is absent, the block is left with id still holding R.id.container, so the
    // exception names that id and not scrollContainer's.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      return new RecommendationListBinding((LinearLayout) rootView, container, scrollContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
