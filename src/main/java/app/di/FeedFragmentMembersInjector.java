package app.di;

import feed.FeedFragment;
import te.b_2;

public interface FeedFragmentMembersInjector extends b_2<FeedFragment> {
  interface Builder extends b_2.a_2<FeedFragment> {
  }
}
