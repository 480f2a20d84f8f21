/*
 * Dagger subcomponent that fills an ArticleListFragment's injected members from
 * ScreenModule.ArticleListFragmentBindings together with the bindings of its parent component.
 */
package app.di;

import dagger.android.AndroidInjector;
import ui.articlelist.ArticleListFragment;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.ArticleListFragmentBindings.class)
public interface ArticleListFragmentMembersInjector extends AndroidInjector<ArticleListFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ArticleListFragment> {
  }
}
