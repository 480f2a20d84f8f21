/*
 * Binds a list screen that also carries a hint area and a progress view. bind resolves the hint
 * container, its image and text, the ListView and the progress view in that order. It returns a
 * binding when all five exist, and otherwise throws with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class ListWithHintBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Container found by R.id.hint. hintImage and hintText are searched from the root, so bind does
   * not check that they sit inside it.
   */
  public final LinearLayout hint;

  public final ImageView hintImage;

  public final SylarixTextView hintText;

  public final ListView listView;

  public final SylarixProgressView progress;

  private ListWithHintBinding(LinearLayout root, LinearLayout hint, ImageView hintImage,
      SylarixTextView hintText, ListView listView, SylarixProgressView progress) {
    this.root = root;
    this.hint = hint;
    this.hintImage = hintImage;
    this.hintText = hintText;
    this.listView = listView;
    this.progress = progress;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ListWithHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the inflated root parent-based layout params without
    // adding it; the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_with_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListWithHintBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      LinearLayout hint = ViewBindings.findChildViewById(rootView, R.id.hint);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, R.id.hint_image);
      if (hintImage == null) {
        break missingId;
      }

      // Example: a layout lacking R.id.hint_tv but holding all others breaks here with id equal to
      // R.id.hint_tv, and the hint and image already found are discarded.
      id = R.id.hint_tv;
      SylarixTextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_tv);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.wuerthprogress;
      SylarixProgressView progress = ViewBindings.findChildViewById(rootView, R.id.wuerthprogress);
      if (progress == null) {
        break missingId;
      }

      return new ListWithHintBinding((LinearLayout) rootView, hint, hintImage, hintText, listView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
