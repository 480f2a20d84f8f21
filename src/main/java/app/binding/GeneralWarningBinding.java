/*
 * Binds the view_general_warning layout and exposes its title text, details text and icon as typed
 * fields. inflate builds the tree detached, attaches it to parent only on request and delegates to
 * bind. bind resolves the three children by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent.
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

public final class GeneralWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView generalWarningDetails;

  @NonNull
  public final SylarixTextView generalWarningTitle;

  @NonNull
  public final ImageView icon;

  private GeneralWarningBinding(@NonNull LinearLayout rootView,
      @NonNull SylarixTextView generalWarningDetails, @NonNull SylarixTextView generalWarningTitle,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.generalWarningDetails = generalWarningDetails;
    this.generalWarningTitle = generalWarningTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps one bind path for
    // both cases. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_general_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralWarningBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.generalWarningDetails;
      SylarixTextView generalWarningDetails = ViewBindings.findChildViewById(rootView, id);
      if (generalWarningDetails == null) {
        break missingId;
      }

      id = R.id.generalWarningTitle;
      SylarixTextView generalWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalWarningTitle == null) {
        break missingId;
      }

      // This id is read from the Firebase library's R class instead of the app's R, and both the
      // lookup and the error message use it.
      id = com.google.firebase.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported: details first, then title, then
      // icon. If both title and icon are missing, only the title's name appears. The cast requires
      // a LinearLayout root.
      return new GeneralWarningBinding((LinearLayout) rootView, generalWarningDetails,
          generalWarningTitle, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
