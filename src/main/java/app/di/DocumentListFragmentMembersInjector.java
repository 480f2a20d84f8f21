/*
 * Dagger subcomponent that injects a DocumentListFragment, resolving its dependencies through
 * ScreenModule.DocumentListFragmentBindings and the parent graph.
 */
package app.di;

import app.documents.DocumentListFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.DocumentListFragmentBindings.class)
public interface DocumentListFragmentMembersInjector extends AndroidInjector<DocumentListFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<DocumentListFragment> {
  }
}
