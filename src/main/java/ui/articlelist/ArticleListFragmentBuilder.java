/*
 * Creates ArticleListFragment instances that carry an arguments bundle, possibly empty;
 * validateArguments rejects only a fragment whose bundle is null.
 */
package ui.articlelist;

import android.os.Bundle;

public final class ArticleListFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public static final void validateArguments(ArticleListFragment fragment) {
    if (fragment.getArguments() == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

  }

  public ArticleListFragment newInstance() {
    ArticleListFragment fragment = new ArticleListFragment();
    fragment.setArguments(arguments);
    return fragment;
  }
}
