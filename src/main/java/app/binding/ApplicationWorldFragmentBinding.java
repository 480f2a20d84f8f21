/*
 * Binds the fragment_application_world layout: an error panel with an image and a message, a
 * recycler list and a shimmer container. inflate creates the hierarchy without attaching it,
 * optionally adds it to the parent, then calls bind. bind resolves each child by id and either
 * returns a binding over all five or throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class ApplicationWorldFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final SylarixTextView errorMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerRoot;

  private ApplicationWorldFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout error, @NonNull ImageView errorImage,
      @NonNull SylarixTextView errorMessage, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerRoot) {
    this.rootView = rootView;
    this.errorLayout = error;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.recyclerView = recyclerView;
    this.shimmerRoot = shimmerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationWorldFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order (error, error_image, error_message, recyclerView,
    // shimmer_root), and id is overwritten before each, so a missing shimmer_root with all others
    // present reports shimmer_root, while two missing views report only the earlier one.
    missingId: {
      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      SylarixTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_root;
      ShimmerFrameLayout shimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRoot == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException after all lookups have passed.
      return new ApplicationWorldFragmentBinding((LinearLayout) rootView, error, errorImage,
          errorMessage, recyclerView, shimmerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ApplicationWorldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params while leaving
    // the attach decision to the flag below.
    View root = inflater.inflate(R.layout.fragment_application_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
