package app.di;

import app.search.SearchFragment;
import dagger.android.AndroidInjector;

public interface SearchFragmentMembersInjector extends AndroidInjector<SearchFragment> {
  interface Builder extends AndroidInjector.Factory<SearchFragment> {
  }
}
