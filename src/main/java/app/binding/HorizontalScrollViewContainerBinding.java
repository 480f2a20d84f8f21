/*
 * Binds the horizontalscrollview_container layout: a horizontal scroll view, a LinearLayout found
 * under R.id.hslider_articles, and a title text view. inflate builds the root without attaching
 * it, adds it to parent when asked, and calls bind. bind finds the three children by id in order
 * and returns a binding, or throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class HorizontalScrollViewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the ids hslider, hslider_articles and tvTitle, in that order.
   */
  @NonNull
  public final HorizontalScrollView horizontalSlider;

  @NonNull
  public final LinearLayout articlesContainer;

  @NonNull
  public final SylarixTextView titleView;

  private HorizontalScrollViewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalSlider, @NonNull LinearLayout articlesContainer,
      @NonNull SylarixTextView titleView) {
    this.rootView = rootView;
    this.horizontalSlider = horizontalSlider;
    this.articlesContainer = articlesContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalScrollViewContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is hslider, hslider_articles, tvTitle; the first null lookup breaks out with id
    // still set to that view's id, so a missing title reports tvTitle only if both earlier views
    // exist.
    missingId: {
      id = R.id.hslider;
      HorizontalScrollView horizontalSlider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSlider == null) {
        break missingId;
      }

      id = R.id.hslider_articles;
      LinearLayout articlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlesContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SylarixTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HorizontalScrollViewContainerBinding((LinearLayout) rootView, horizontalSlider,
          articlesContainer, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HorizontalScrollViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on parent
    // directly.
    View root = inflater.inflate(R.layout.horizontalscrollview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
