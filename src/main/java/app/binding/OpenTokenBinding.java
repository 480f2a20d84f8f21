/*
 * Binds the fragment_open_token layout and exposes an image view with id qr_code and two text
 * views for the title and the message. inflate builds the views unattached, adds them to parent
 * when asked and delegates to bind. bind resolves the three children by id and throws a
 * NullPointerException naming the first one that is missing.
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

public final class OpenTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final SylarixTextView tvMessage;

  @NonNull
  public final SylarixTextView tvTitle;

  private OpenTokenBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCode,
      @NonNull SylarixTextView tvMessage, @NonNull SylarixTextView tvTitle) {
    this.rootView = rootView;
    this.qrCode = qrCode;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation, and the view is attached
    // afterwards. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTokenBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // qr_code is checked first, then tv_message, then tv_title. A break skips the remaining
    // lookups, and getResourceName turns the saved id into the readable name used in the message.
    missingId: {
      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_message;
      SylarixTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SylarixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new OpenTokenBinding((LinearLayout) rootView, qrCode, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
