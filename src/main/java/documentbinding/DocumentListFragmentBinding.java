/*
 * Gives typed access to the views of documentbinding_document_list_fragment, a LinearLayout root
 * with one ListView. inflate builds the tree without attaching it, adds it to the parent only on
 * request, and hands the root to bind. bind returns the binding only when the list is found, and
 * otherwise throws NullPointerException naming its ID.
 */
package documentbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of documentbinding_document_list_fragment.
 */
public final class DocumentListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView documentList;

  private DocumentListFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView documentList) {
    this.rootView = rootView;
    this.documentList = documentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which the cast in
    // bind needs.
    View root = inflater.inflate(R.layout.documentbinding_document_list_fragment, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup so the error path can name it if the list is absent.
      id = R.id.documentList;
      ListView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DocumentListFragmentBinding((LinearLayout) rootView, documentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
