/*
 * Gives typed access to the views of the fragment_all_branches layout: a chip group and a text
 * view for filtering, a list, an empty-state LinearLayout with its text, and a progress view.
 * inflate builds the layout from resources and hands the root to bind. bind finds each child by id
 * and either returns a binding holding all of them or throws. Callers keep the binding and reach
 * the views through its public fields, with getRoot giving the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class AllBranchesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SylarixTextView noBranchesTextView;

  @NonNull
  public final LinearLayout noBranchesView;

  @NonNull
  public final SylarixProgressView progressView;

  @NonNull
  public final SylarixTextView tvFilter;

  private AllBranchesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup filterChipGroup, @NonNull ListView listView,
      @NonNull SylarixTextView noBranchesTextView, @NonNull LinearLayout noBranchesView,
      @NonNull SylarixProgressView progressView, @NonNull SylarixTextView tvFilter) {
    this.rootView = rootView;
    this.filterChipGroup = filterChipGroup;
    this.listView = listView;
    this.noBranchesTextView = noBranchesTextView;
    this.noBranchesView = noBranchesView;
    this.progressView = progressView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBranchesFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id of the last lookup tried, so when a lookup returns null and breaks
    // out, the code after the block knows which view was missing; for example, a layout lacking
    // listView leaves id at R.id.listView.
    missingId: {
      id = R.id.filter_chip_group;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_branches_text_view;
      SylarixTextView noBranchesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noBranchesTextView == null) {
        break missingId;
      }

      id = R.id.no_branches_view;
      LinearLayout noBranchesView = ViewBindings.findChildViewById(rootView, id);
      if (noBranchesView == null) {
        break missingId;
      }

      id = R.id.progressView;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      SylarixTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new AllBranchesFragmentBinding((LinearLayout) rootView, filterChipGroup, listView,
          noBranchesTextView, noBranchesView, progressView, tvFilter);
    }
    // getResourceName gives the full package:type/entry form, so the message reads Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AllBranchesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it; addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
