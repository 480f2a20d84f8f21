/*
 * View binding for the list_screen layout. inflate inflates the layout, optionally adds it to the
 * parent, then hands the root to bind. bind looks up nine required child views by id, in a fixed
 * order, and builds the binding only when every one is found. If any view is missing, it throws a
 * NullPointerException that names the resource of the first missing id. The public fields then
 * give direct, non-null access to each view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.quotation.ui.LayoutIds;
import app.quotation.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SylarixButton backButton;

  /**
   * Holds the view found under ViewIds.filterButton; the constructor stores its filterButton
   * argument here.
   */
  @NonNull
  public final SylarixButton addSelectedBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final SylarixTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SylarixTextView emptyText;

  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull SylarixTextView titleText,
      @NonNull SylarixButton backButton, @NonNull SylarixButton filterButton,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout linearContainer,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SylarixTextView emptyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.addSelectedBtn = filterButton;
    this.appBar = appBar;
    this.linearContainer = linearContainer;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build layout params from the parent
    // without attaching the view; attaching happens on the next line only when asked.
    View root = inflater.inflate(LayoutIds.list_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      SylarixButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.filterButton;
      SylarixButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      SylarixTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must itself be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ListScreenBinding((ConstraintLayout) rootView, titleText, backButton, filterButton,
          appBar, linearContainer, imageView, recyclerView, shimmerLayout, emptyText);
    }
    // id still holds the last id assigned before the break, so it names the view that failed. For
    // example, if titleText and backButton are found but filterButton is not, id is
    // ViewIds.filterButton and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
