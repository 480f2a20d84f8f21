/*
 * Binds the two child views of databinding_indicator_text_view, a plain View and a
 * SylarixTextView, to final fields alongside the LinearLayout root; inflate delegates to bind,
 * which fails if either id is absent.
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
 * Views of databinding_indicator_text_view.
 */
public final class IndicatorTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this id and callers get only View
   * methods without casting.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final SylarixTextView label;

  private IndicatorTextViewBinding(@NonNull LinearLayout rootView, @NonNull View indicator, @NonNull SylarixTextView label) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.databinding_indicator_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches indicator then label; if indicator is missing, label is never looked up and the
   * exception names indicator.
   */
  @NonNull
  public static IndicatorTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label;
      SylarixTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Casting the root here needs the layout's outermost element to be a LinearLayout.
      return new IndicatorTextViewBinding((LinearLayout) rootView, indicator, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
