package app.di;

import te.b_2;
import ui.articlelist.ArticleListFragment;

public interface ArticleListFragmentMembersInjector extends b_2<ArticleListFragment> {
  interface Builder extends b_2.a_2<ArticleListFragment> {
  }
}
