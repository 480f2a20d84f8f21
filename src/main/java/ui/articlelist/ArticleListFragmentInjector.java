/*
 * Sets the fragment's injected presenter field directly.
 */
package ui.articlelist;

import app.presenter.DisplayItemPresenter;

public final class ArticleListFragmentInjector {
  public static void inject(ArticleListFragment fragment, DisplayItemPresenter presenter) {
    fragment.presenter = presenter;
  }
}
