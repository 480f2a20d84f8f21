/*
 * Holds the ten required child views of the category search layout: a FloatingSearchView, a
 * loading indicator, a header button, the category RecyclerView, a state message view, a category
 * icon, and a header with title, subtitle and indicator. They hang off a LinearLayout root.
 * inflate builds the tree and bind resolves the ids in the order the fields are declared. bind
 * either returns a fully populated instance or throws naming the first id it could not find, so
 * code holding a CategorySearchBinding can use every field without null checks.
 */
package databinding;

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

import com.mypopsy.widget.FloatingSearchView;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixMessageView;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_category_search.
 */
public final class CategorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Search bar widget from the com.mypopsy library, looked up like any other child.
   */
  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final SylarixProgressView loadingView;

  @NonNull
  public final SylarixButton headerButton;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final SylarixMessageView stateView;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * Typed as plain View, so the layout may use any view class for this id and bind still accepts
   * it.
   */
  @NonNull
  public final View header;

  @NonNull
  public final SylarixTextView headerTitle;

  @NonNull
  public final SylarixTextView headerSubtitle;

  /**
   * Also a plain View, unlike the typed SylarixTextView fields, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View headerIndicator;

  private CategorySearchBinding(@NonNull LinearLayout rootView, @NonNull FloatingSearchView searchView, @NonNull SylarixProgressView loadingView, @NonNull SylarixButton headerButton, @NonNull RecyclerView categoryList, @NonNull SylarixMessageView stateView, @NonNull ImageView categoryIcon, @NonNull View header, @NonNull SylarixTextView headerTitle, @NonNull SylarixTextView headerSubtitle, @NonNull View headerIndicator) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.loadingView = loadingView;
    this.headerButton = headerButton;
    this.categoryList = categoryList;
    this.stateView = stateView;
    this.categoryIcon = categoryIcon;
    this.header = header;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerIndicator = headerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred to addView below, never done by the inflater. A true attachToParent
    // paired with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.databinding_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchBinding bind(@NonNull View rootView) {
    int id;
    // id always reflects the lookup in progress, so a break leaves the offending id for the
    // message. If headerTitle is the only view missing, the first six lookups succeed and are
    // dropped, and the exception names headerTitle.
    missingId: {
      id = R.id.searchView;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SylarixProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.headerButton;
      SylarixButton headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.stateView;
      SylarixMessageView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.header;
      // findChildViewById is used with type View here, so this check only asserts that some view
      // carries the header id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      SylarixTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      SylarixTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      View headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      // Builds the binding only after all ten lookups succeed. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new CategorySearchBinding((LinearLayout) rootView, searchView, loadingView, headerButton, categoryList, stateView, categoryIcon, header, headerTitle, headerSubtitle, headerIndicator);
    }
    // The exception carries the package:type/entry name of the missing id, as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
