/*
 * Binds the fragment_onboarding layout and exposes one image and two text views. inflate creates
 * the tree unattached, attaches it if requested and hands it to bind. bind looks up the image, the
 * text and the title by id in that order and throws, naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final SylarixTextView onboardingText;

  @NonNull
  public final SylarixTextView onboardingTitle;

  private OnboardingBinding(@NonNull LinearLayout rootView, @NonNull ImageView onboardingImage,
      @NonNull SylarixTextView onboardingText, @NonNull SylarixTextView onboardingTitle) {
    this.rootView = rootView;
    this.onboardingImage = onboardingImage;
    this.onboardingText = onboardingText;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because inflate is told not to attach, the returned view is the layout's own root rather
    // than parent, which is what bind expects. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // id always holds the lookup in progress, so a break carries the missing view's id to the
    // message below. For example, an absent onboarding_text produces a message with that view's
    // resource name.
    missingId: {
      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_text;
      SylarixTextView onboardingText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      SylarixTextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      return new OnboardingBinding((LinearLayout) rootView, onboardingImage, onboardingText,
          onboardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
