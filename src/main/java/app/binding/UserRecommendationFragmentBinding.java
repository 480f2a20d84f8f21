/*
 * Binds the fragment_user_recommendation layout: a card stack, an empty-state container with a
 * title and a message, and a progress view, all under a LinearLayout root. inflate builds and
 * optionally attaches the root. bind then resolves the five children by id and returns a binding,
 * or throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.wenchao.cardstack.CardStack;

public final class UserRecommendationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.container, not under an id named after the field.
   */
  @NonNull
  public final CardStack cardStack;

  @NonNull
  public final SylarixTextView emptyMessage;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final SylarixTextView emptyTitle;

  @NonNull
  public final SylarixProgressView progressView;

  private UserRecommendationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardStack cardStack, @NonNull SylarixTextView emptyMessage,
      @NonNull LinearLayout emptyRoot, @NonNull SylarixTextView emptyTitle,
      @NonNull SylarixProgressView progressView) {
    this.rootView = rootView;
    this.cardStack = cardStack;
    this.emptyMessage = emptyMessage;
    this.emptyRoot = emptyRoot;
    this.emptyTitle = emptyTitle;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRecommendationFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go container, empty_message, empty_root, empty_title, progress_view; id keeps the
    // current step's value, so a layout that has the first two but lacks empty_root reports
    // empty_root.
    missingId: {
      id = R.id.container;
      CardStack cardStack = ViewBindings.findChildViewById(rootView, id);
      if (cardStack == null) {
        break missingId;
      }

      // These ids are written with the fully qualified R class, which is the same class as the
      // imported R, so they resolve the same way as R.id.container above.
      id = com.welsaza.android.sylarix.wuerthapp.R.id.empty_message;
      SylarixTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = com.welsaza.android.sylarix.wuerthapp.R.id.empty_root;
      LinearLayout emptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = com.welsaza.android.sylarix.wuerthapp.R.id.empty_title;
      SylarixTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = com.welsaza.android.sylarix.wuerthapp.R.id.progress_view;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new UserRecommendationFragmentBinding((LinearLayout) rootView, cardStack, emptyMessage,
          emptyRoot, emptyTitle, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserRecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but with attachToRoot false; attaching happens below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(
        com.welsaza.android.sylarix.wuerthapp.R.layout.fragment_user_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
