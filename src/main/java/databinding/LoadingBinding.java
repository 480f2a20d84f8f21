/*
 * Gives typed access to the LinearLayout root of databinding_loading and its four children: a
 * SylarixCircularProgressButton, an ImageView and two SylarixTextViews. Both inflate methods end
 * in bind. bind resolves the ids in order, throws on the first one missing, and builds the object
 * only when all four are present.
 */
package databinding;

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
import com.welsaza.android.sylarix.common.controls.SylarixCircularProgressButton;

/**
 * Views of databinding_loading.
 */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SylarixCircularProgressButton, so bind needs that class or a subclass under
   * R.id.actionButton; any other class throws ClassCastException during the lookup.
   */
  @NonNull
  public final SylarixCircularProgressButton actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final SylarixTextView message;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull SylarixCircularProgressButton actionButton, @NonNull ImageView icon, @NonNull SylarixTextView title, @NonNull SylarixTextView message) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; the parent, if given,
    // only supplies LayoutParams until addView attaches the view.
    View root = inflater.inflate(R.layout.databinding_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches actionButton, icon, title and message in that order; if icon and message are both
   * absent, the break happens at icon, so only icon is named in the exception.
   */
  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      SylarixCircularProgressButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      SylarixTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LoadingBinding((LinearLayout) rootView, actionButton, icon, title, message);
    }
    // id still holds the id whose lookup returned null, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
