/*
 * View binding for the same-day combinations screen. A LinearLayout root holds a combinations
 * container, an error panel with heading, image and message, a RecyclerView, a notice text and a
 * progress view. bind resolves all eight children by id in a fixed order and builds the binding
 * only when every one exists. Otherwise it throws with the first missing id's resource name.
 * inflate inflates the screen layout and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class SameDayCombinationsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout combinations;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final SylarixTextView errorHeading;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final SylarixTextView errorMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SylarixTextView sameDayNotAllArticlesAvailable;

  @NonNull
  public final SylarixProgressView wuerthprogress;

  private SameDayCombinationsBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout combinations, @NonNull final LinearLayout error,
      @NonNull final SylarixTextView errorHeading, @NonNull final ImageView errorImage,
      @NonNull final SylarixTextView errorMessage, @NonNull final RecyclerView recyclerView,
      @NonNull final SylarixTextView sameDayNotAllArticlesAvailable,
      @NonNull final SylarixProgressView wuerthprogress) {
    this.rootView = rootView;
    this.combinations = combinations;
    this.error = error;
    this.errorHeading = errorHeading;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.recyclerView = recyclerView;
    this.sameDayNotAllArticlesAvailable = sameDayNotAllArticlesAvailable;
    this.wuerthprogress = wuerthprogress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SameDayCombinationsBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps root as the inflated layout itself;
    // with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_same_day_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameDayCombinationsBinding bind(@NonNull final View rootView) {
    int id;
    // Lookup order decides which id the error message names. If both error_image and recyclerView
    // are missing, the exception names error_image, because the block is left at the first null.
    missingId: {
      id = R.id.combinations;
      LinearLayout combinations = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (combinations == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_heading;
      SylarixTextView errorHeading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorHeading == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      SylarixTextView errorMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sameday_not_all_articles_available;
      SylarixTextView sameDayNotAllArticlesAvailable = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sameDayNotAllArticlesAvailable == null) {
        break missingId;
      }

      id = R.id.wuerthprogress;
      SylarixProgressView wuerthprogress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (wuerthprogress == null) {
        break missingId;
      }

      // Every local is non-null here, which is what the @NonNull fields rely on. The root cast
      // requires the layout root to be a LinearLayout.
      return new SameDayCombinationsBinding((LinearLayout) rootView, combinations, error,
          errorHeading, errorImage, errorMessage, recyclerView, sameDayNotAllArticlesAvailable,
          wuerthprogress);
    }
    // getResourceName turns id into its package:type/entry name. An id with no resource entry
    // would make it throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
