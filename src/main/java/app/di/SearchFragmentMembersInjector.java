package app.di;

import app.search.SearchFragment;
import te.b_2;

public interface SearchFragmentMembersInjector extends b_2<SearchFragment> {
  interface Builder extends b_2.a_2<SearchFragment> {
  }
}
