/*
 * Typed dagger-android injector contract for FeedFragment, plus a nested factory interface.
 */
package app.di;

import feed.FeedFragment;
import dagger.android.AndroidInjector;

public interface FeedFragmentMembersInjector extends AndroidInjector<FeedFragment> {
  interface Builder extends AndroidInjector.Factory<FeedFragment> {
  }
}
