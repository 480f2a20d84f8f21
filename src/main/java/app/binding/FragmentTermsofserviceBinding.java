/*
 * Binds the terms of service layout, a FrameLayout containing an accept button and a WebView, both
 * of which bind requires before it constructs the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTermsofserviceBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SylarixButton buttonAccept;

  public final WebView webView;

  private FragmentTermsofserviceBinding(FrameLayout rootView, SylarixButton buttonAccept,
      WebView webView) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTermsofserviceBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The accept button is checked first, so if both views are missing the message names
      // button_accept.
      id = R.id.button_accept;
      SylarixButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view with this id that is not a WebView fails the assignment's cast with
      // ClassCastException instead of taking the missing path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTermsofserviceBinding((FrameLayout) rootView, buttonAccept, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentTermsofserviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then calling addView when asked keeps the returned root the
    // FrameLayout that bind expects; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_termsofservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
