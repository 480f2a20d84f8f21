package app.di;

import app.documents.DocumentListFragment;
import dagger.android.AndroidInjector;

public interface DocumentListFragmentMembersInjector extends AndroidInjector<DocumentListFragment> {
  interface Builder extends AndroidInjector.Factory<DocumentListFragment> {
  }
}
