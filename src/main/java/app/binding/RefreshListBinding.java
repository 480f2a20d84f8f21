/*
 * Binds the refresh list layout, whose root is a CoordinatorLayout rather than a LinearLayout. The
 * root holds a SwipeRefreshLayout, a RecyclerView, a shimmer placeholder, header and footer
 * layouts, two icons, a floating action button and five text views. inflate creates the layout and
 * hands it to bind, which resolves thirteen child ids in order and stops at the first that finds
 * nothing. Several fields are read from ids whose names differ from the field names, so renaming
 * an id in the layout means editing the matching lookup here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.quotation.ui.LayoutIds;
import app.quotation.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that class and bind casts the root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Filled from the linearContainer id, while headerLayout uses an id of its own name.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Filled from the imageView id, while leftIcon uses the leftIcon id.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Resolved from the refreshRecyclerView id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Resolved from the emptyText id; textTwo to textFour use ids of their own names.
   */
  @NonNull
  public final SylarixTextView textOne;

  @NonNull
  public final SylarixTextView textTwo;

  @NonNull
  public final SylarixTextView textThree;

  @NonNull
  public final SylarixTextView textFour;

  /**
   * Resolved from the titleText id, which is the first lookup in bind.
   */
  @NonNull
  public final SylarixTextView titleText;

  /**
   * Fourteen parameters passed by position from bind. The four SylarixTextView text parameters and
   * the two ImageView parameters can be swapped silently, so reorder them together with the call.
   */
  private RefreshListBinding(@NonNull CoordinatorLayout rootView, @NonNull SylarixTextView titleText,
      @NonNull LinearLayout footerLayout, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout headerLayout, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SylarixTextView textOne, @NonNull SylarixTextView textTwo,
      @NonNull SylarixTextView textThree, @NonNull SylarixTextView textFour) {
    this.rootView = rootView;
    this.fab = fab;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the CoordinatorLayout root, not the parent. Attaching
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // For a layout lacking every view, the message names titleText, since it is tried first.
      id = ViewIds.titleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.linearContainer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // A missing right icon is reported under the imageView resource name, not under rightIcon.
      id = ViewIds.imageView;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.refreshRecyclerView;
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
      SylarixTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.textTwo;
      SylarixTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.textThree;
      SylarixTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.textFour;
      SylarixTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view; a root that is not a
      // CoordinatorLayout fails this cast with ClassCastException.
      return new RefreshListBinding((CoordinatorLayout) rootView, titleText, footerLayout, fab,
          headerLayout, leftIcon, rightIcon, swipeRefresh, recyclerView, shimmerLayout, textOne,
          textTwo, textThree, textFour);
    }
    // id is the last one assigned before the break, for example the shimmerLayout id when every
    // view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
