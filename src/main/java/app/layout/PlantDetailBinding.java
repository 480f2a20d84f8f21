/*
 * Binds the layout_plant_detail layout. It exposes the same two children as MessageDialogBinding,
 * a title text and an action button under a LinearLayout root, but it inflates a different layout.
 * bind requires both children to be present.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layout_plant_detail.
 */
public final class PlantDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final SylarixButton actionButton;

  private PlantDetailBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView titleText, @NonNull SylarixButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root. A
    // non-null parent still provides layout params, and attaching is handled by the next lines.
    View root = inflater.inflate(R.layout.layout_plant_detail, parent, false);
    // attachToParent true with a null parent is not allowed here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id tried, so the exception names the first absent child
    // in lookup order.
    missingId: {
      id = R.id.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SylarixButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new PlantDetailBinding((LinearLayout) rootView, titleText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
