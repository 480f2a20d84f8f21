package app.di;

import app.web.WebFragment;
import dagger.android.AndroidInjector;

public interface WebFragmentMembersInjector extends AndroidInjector<WebFragment> {
  interface Builder extends AndroidInjector.Factory<WebFragment> {
  }
}
