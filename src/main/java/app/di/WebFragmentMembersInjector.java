/*
 * Typed dagger-android injector contract for WebPageFragment, plus a matching nested factory
 * interface.
 */
package app.di;

import common.WebPageFragment;
import dagger.android.AndroidInjector;

public interface WebFragmentMembersInjector extends AndroidInjector<WebPageFragment> {
  interface Builder extends AndroidInjector.Factory<WebPageFragment> {
  }
}
