/*
 * Gives final references to the favorites layout: a LinearLayout root with a progress view, an
 * empty-state text and icon, a RecyclerView list, and an emptyView container. inflate creates the
 * tree and passes it to bind. bind resolves the five ids in order and constructs the binding only
 * if every one is present. A missing id raises an exception that names it.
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

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_favorites.
 */
public final class FavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is a SylarixProgressView, not a text view.
   */
  @NonNull
  public final SylarixProgressView progressMessage;

  @NonNull
  public final SylarixTextView emptyText;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RecyclerView list;

  /**
   * Plain View type, so bind accepts any view class carrying the emptyView id.
   */
  @NonNull
  public final View emptyView;

  private FavoritesBinding(@NonNull LinearLayout rootView, @NonNull SylarixProgressView progressMessage, @NonNull SylarixTextView emptyText, @NonNull ImageView emptyIcon, @NonNull RecyclerView list, @NonNull View emptyView) {
    this.rootView = rootView;
    this.progressMessage = progressMessage;
    this.emptyText = emptyText;
    this.emptyIcon = emptyIcon;
    this.list = list;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; addView does it afterwards when attachToParent is true.
    // Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.databinding_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the failing lookup. If emptyIcon and list are both missing,
    // emptyIcon comes first and is the one reported.
    missingId: {
      id = R.id.progressMessage;
      SylarixProgressView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      SylarixTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws after the lookups pass.
      return new FavoritesBinding((LinearLayout) rootView, progressMessage, emptyText, emptyIcon, list, emptyView);
    }
    // getResourceName turns the id into its package:type/entry name, appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
