package app.di;

import app.documents.DocumentListFragment;
import te.b_2;

public interface DocumentListFragmentMembersInjector extends b_2<DocumentListFragment> {
  interface Builder extends b_2.a_2<DocumentListFragment> {
  }
}
