/*
 * Binds the branch search screen's layout: a ListView of branches, a FloatingSearchView and a
 * SylarixMessageView, all under a LinearLayout root. inflate builds the tree from that layout and
 * bind resolves branchList, searchView and messageView in that order. bind returns a binding only
 * when all three exist and otherwise throws a NullPointerException naming the first missing id.
 */
package branchbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixMessageView;
import com.mypopsy.widget.FloatingSearchView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of branchbinding_branch_search_fragment.
 */
public final class BranchSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ListView; the binding sets no adapter, so rows appear only after a caller assigns one.
   */
  @NonNull
  public final ListView branchList;

  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final SylarixMessageView messageView;

  private BranchSearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView branchList, @NonNull FloatingSearchView searchView, @NonNull SylarixMessageView messageView) {
    this.rootView = rootView;
    this.branchList = branchList;
    this.searchView = searchView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached: if attachToParent were passed through, inflate would return parent rather
    // than this layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.branchbinding_branch_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.branchList;
      ListView branchList = ViewBindings.findChildViewById(rootView, id);
      if (branchList == null) {
        break missingId;
      }

      id = R.id.searchView;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The id is set before each lookup, so if messageView is absent, the exception message
      // carries its resource name.
      id = R.id.messageView;
      SylarixMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new BranchSearchFragmentBinding((LinearLayout) rootView, branchList, searchView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
