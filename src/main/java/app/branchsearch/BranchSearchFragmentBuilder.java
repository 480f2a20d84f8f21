/*
 * Builds BranchSearchFragment instances with an arguments Bundle and later copies those arguments
 * back into the fragment's fields. Values set on the builder go into the Bundle by key; build
 * attaches it, and injectArguments reads it during view setup.
 */
package app.branchsearch;

import android.os.Bundle;

import app.presenter.BranchFinderView;

public final class BranchSearchFragmentBuilder {
  private final Bundle mArguments = new Bundle();


  /**
   * Inject the supplied {@code fragment} with the arguments it was created with.
   */
  public static final void injectArguments(BranchSearchFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without build has no arguments, which stops setup here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Missing keys leave the fields untouched, so they keep their default of null.
    if (args.containsKey("startupType")) {
      fragment.startupType = (BranchFinderView.BranchFinderAction) args.getSerializable("startupType");
    }
    if (args.containsKey("articleNumber")) {
      fragment.articleNumber = args.getString("articleNumber");
    }
  }

  /**
   * @return this builder.
   */
  public BranchSearchFragmentBuilder startupType(BranchFinderView.BranchFinderAction startupType) {
    // A null value is not stored, so the key stays absent.
    if (startupType != null) {
      mArguments.putSerializable("startupType", startupType);
    }
    return this;
  }

  /**
   * @return this builder.
   */
  public BranchSearchFragmentBuilder articleNumber(String articleNumber) {
    if (articleNumber != null) {
      mArguments.putString("articleNumber", articleNumber);
    }
    return this;
  }


  /**
   * Every fragment built by this builder receives the builder's single Bundle instance.
   */
  public BranchSearchFragment build() {
    BranchSearchFragment fragment = new BranchSearchFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
