/*
 * Binds the listview layout, whose root is itself the ListView, so bind only checks for null and
 * casts without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsaza.android.sylarix.wuerthapp.R;

public final class ListViewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Refers to the same object as rootView, so listView and getRoot() return one view.
   */
  @NonNull
  public final ListView listView;

  private ListViewBinding(@NonNull ListView rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    // Java lets a cast of null pass, so this check is what turns a null root into a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView listView = (ListView) rootView;

    return new ListViewBinding((ListView) rootView, listView);
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
