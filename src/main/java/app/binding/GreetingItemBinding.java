/*
 * Binds the view_greeting_item layout to a profile picture held in a CircleImageView and a text
 * view. inflate creates the views unattached, adds them to parent when asked and passes them to
 * bind. bind requires both children by id and throws, naming the first one that is missing.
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

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GreetingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final SylarixTextView textView;

  private GreetingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profilePicture, @NonNull SylarixTextView textView) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It is dereferenced when attachToParent is true,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.view_greeting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // profile_picture is checked before textView, so when both are missing the message names
    // profile_picture. The id of the failed lookup is turned into its resource name for the
    // message.
    missingId: {
      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.textView;
      SylarixTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // bind accepts any View but casts it to LinearLayout, which matches getRoot's return type.
      return new GreetingItemBinding((LinearLayout) rootView, profilePicture, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
