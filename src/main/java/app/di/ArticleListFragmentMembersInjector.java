package app.di;

import dagger.android.AndroidInjector;
import ui.articlelist.ArticleListFragment;

public interface ArticleListFragmentMembersInjector extends AndroidInjector<ArticleListFragment> {
  interface Builder extends AndroidInjector.Factory<ArticleListFragment> {
  }
}
