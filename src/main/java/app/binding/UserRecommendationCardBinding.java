/*
 * Binds a recommendation card whose root is a CardView containing an image, a text layout, an
 * overlay container with its image, and title and subtitle text views. bind treats the root itself
 * as the cardView field, then checks six descendants in order and throws for the first missing
 * one. inflate builds the tree first and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class UserRecommendationCardBinding implements ViewBinding {
  private final CardView root;

  /**
   * Same object as root: bind casts rootView to CardView and passes it for both.
   */
  public final CardView cardView;

  public final ImageView imageView;

  public final LinearLayout textLayout;

  /**
   * overlayImage and overlayRoot are both looked up from rootView, so bind does not require the
   * image to sit inside the overlay container.
   */
  public final ImageView overlayImage;

  public final LinearLayout overlayRoot;

  public final SylarixTextView subtitle;

  public final SylarixTextView title;

  private UserRecommendationCardBinding(CardView root, CardView cardView, ImageView imageView,
      LinearLayout textLayout, ImageView overlayImage, LinearLayout overlayRoot,
      SylarixTextView subtitle, SylarixTextView title) {
    this.root = root;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textLayout = textLayout;
    this.overlayImage = overlayImage;
    this.overlayRoot = overlayRoot;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static UserRecommendationCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the addView below runs
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.userrecommendation_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserRecommendationCardBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-CardView root throws ClassCastException before
      // any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_textviews;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, R.id.ll_textviews);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, R.id.overlay_image);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.overlay_root;
      LinearLayout overlayRoot = ViewBindings.findChildViewById(rootView, R.id.overlay_root);
      if (overlayRoot == null) {
        break missingId;
      }

      // Subtitle comes before title in the order; if both are missing the message names
      // R.id.textView_subtitle1_view.
      id = R.id.textView_subtitle1_view;
      SylarixTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.textView_subtitle1_view);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView_title_view;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, R.id.textView_title_view);
      if (title == null) {
        break missingId;
      }

      return new UserRecommendationCardBinding((CardView) rootView, cardView, imageView,
          textLayout, overlayImage, overlayRoot, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
