/*
 * Wraps the display item fragment layout: a LinearLayout root containing a ListView, a progress
 * view, and a message container with title and detail text views. inflate builds the tree and
 * delegates to bind. bind checks the five ids in field order and throws at the first absent one. A
 * returned instance therefore has every reference set, and callers can switch between list,
 * progress and message views without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of databinding_display_item_fragment.
 */
public final class DisplayItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A classic ListView rather than a RecyclerView, so it is driven through a ListAdapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final SylarixProgressView progressView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final SylarixTextView messageTitle;

  @NonNull
  public final SylarixTextView messageDetail;

  private DisplayItemFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView listView, @NonNull SylarixProgressView progressView, @NonNull LinearLayout messageContainer, @NonNull SylarixTextView messageTitle, @NonNull SylarixTextView messageDetail) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressView = progressView;
    this.messageContainer = messageContainer;
    this.messageTitle = messageTitle;
    this.messageDetail = messageDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, and addView does so only on request. The parent must be non-null
    // when attachToParent is true, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.databinding_display_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the exception below names the view that failed. If
    // messageContainer is absent, listView and progressView are found and discarded, and
    // R.id.messageContainer is reported.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressView;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      // Looked up on its own, in addition to messageTitle and messageDetail, since the lookup
      // searches every view below the root.
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      SylarixTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.messageDetail;
      SylarixTextView messageDetail = ViewBindings.findChildViewById(rootView, id);
      if (messageDetail == null) {
        break missingId;
      }

      // Constructed only when all five lookups succeed. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new DisplayItemFragmentBinding((LinearLayout) rootView, listView, progressView, messageContainer, messageTitle, messageDetail);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
