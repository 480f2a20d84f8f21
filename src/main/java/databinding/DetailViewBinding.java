/*
 * Binds a small LinearLayout-rooted view with an icon, a title and a subtitle. inflate creates the
 * tree from the layout id held in ResourceIdsXaC.resourceIdSecond, and bind then checks icon,
 * title and subtitle in order. If any of them is absent, bind throws instead of building the
 * binding.
 */
package databinding;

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
import receiptdetail.ResourceIdsXaC;

/**
 * Views of detail_view.
 */
public final class DetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final SylarixTextView subtitle;

  private DetailViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull SylarixTextView title, @NonNull SylarixTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the new view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout comes from ResourceIdsXaC.resourceIdSecond, while bind resolves the child ids
    // from R.id. The inflated layout must therefore contain R.id.icon, R.id.title and
    // R.id.subtitle, or bind throws. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(ResourceIdsXaC.resourceIdSecond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up id, so if only subtitle is missing, the message names subtitle.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SylarixTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new DetailViewBinding((LinearLayout) rootView, icon, title, subtitle);
    }
    // getResourceName yields the package:type/entry form that ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
