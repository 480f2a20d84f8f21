package app.branchmap;

import android.os.Bundle;

/**
 * Builds the branch detail screen. The branch id and the source that opened the screen each have
 * several setters, one per caller; all write the same two arguments.
 */
public final class BranchDetailFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public BranchDetailFragmentBuilder setSearchText(String branchId) {
    arguments.putString("branchId", branchId);
    return this;
  }

  public BranchDetailFragmentBuilder withTitle(String branchId) {
    return setSearchText(branchId);
  }

  public BranchDetailFragmentBuilder setCategory(String branchId) {
    return setSearchText(branchId);
  }

  public BranchDetailFragmentBuilder setAction(String source) {
    arguments.putString("source", source);
    return this;
  }

  public BranchDetailFragmentBuilder withMessage(String source) {
    return setAction(source);
  }

  public BranchDetailFragment build() {
    BranchDetailFragment fragment = new BranchDetailFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  public static final void injectArguments(BranchDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    fragment.branchId = args.getString("branchId");
    fragment.source = args.getString("source");
  }
}
