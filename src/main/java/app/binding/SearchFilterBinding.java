/*
 * Binds the search filter layout: a LinearLayout root with a FloatingSearchView, name and code
 * inputs, a RadioGroup, a clear button, two nested LinearLayouts and two text views. inflate
 * builds the layout and calls bind, which resolves nine ids in a fixed order and then passes the
 * views to the private constructor in that same order. The first id that finds nothing stops the
 * search and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mypopsy.widget.FloatingSearchView;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.quotation.ui.LayoutIds;
import app.quotation.ui.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixButton clearButton;

  /**
   * Typed as FloatingSearchView, so the view under the searchView id must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final FloatingSearchView searchView;

  @NonNull
  public final SylarixEditText codeInput;

  @NonNull
  public final SylarixEditText nameInput;

  /**
   * First view that bind looks up, so a layout missing everything reports the listContainer id.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final SylarixTextView resultCount;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Resolved from the searchTitleText id, kept apart from the titleText id that RefreshListBinding
   * reads.
   */
  @NonNull
  public final SylarixTextView titleText;

  /**
   * Argument order here must match the positional call in bind. Two LinearLayout, two
   * SylarixEditText and two SylarixTextView parameters could be swapped without a compile error.
   */
  private SearchFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listContainer,
      @NonNull SylarixButton clearButton, @NonNull LinearLayout optionsLayout,
      @NonNull SylarixEditText nameInput, @NonNull SylarixEditText codeInput,
      @NonNull RadioGroup radioGroup, @NonNull FloatingSearchView searchView,
      @NonNull SylarixTextView titleText, @NonNull SylarixTextView resultCount) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchView = searchView;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.listContainer = listContainer;
    this.optionsLayout = optionsLayout;
    this.resultCount = resultCount;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row is what gets returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ViewIds.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.clearButton;
      SylarixButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // nameInput is checked before codeInput, so if both inputs are absent the message names
      // nameInput.
      id = ViewIds.nameInput;
      SylarixEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.codeInput;
      SylarixEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.searchView;
      FloatingSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The two text views come last, so a missing title is reported only after all seven earlier
      // lookups succeeded.
      id = ViewIds.searchTitleText;
      SylarixTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.resultCount;
      SylarixTextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; nameInput precedes codeInput here to
      // match the constructor.
      return new SearchFilterBinding((LinearLayout) rootView, listContainer, clearButton,
          optionsLayout, nameInput, codeInput, radioGroup, searchView, titleText, resultCount);
    }
    // For example, if only the radio group is absent, the first five lookups pass and id holds the
    // radioGroup id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
