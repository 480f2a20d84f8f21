/*
 * Holds typed references to the four child views of the recommendation card layout under its
 * LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree from that layout and pass it to bind. bind finds productImage, actionIcon,
 * titleText and designationText in that order and calls the private constructor only when all four
 * exist; a layout missing any of them yields no binding at all.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of bindings_recommendation_card.
 */
public final class RecommendationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixTextView designationText;

  private RecommendationCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage, @NonNull ImageView actionIcon, @NonNull SylarixTextView titleText, @NonNull SylarixTextView designationText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.designationText = designationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until the
    // root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent.
    // Attaching happens through addView below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bindings_recommendation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a child is absent the break leaves id naming
    // exactly that child for the error message below.
    missingId: {
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.designationText;
      SylarixTextView designationText = ViewBindings.findChildViewById(rootView, id);
      if (designationText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with a ClassCastException.
      return new RecommendationCardBinding((LinearLayout) rootView, productImage, actionIcon, titleText, designationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
