package app.di;

import recommendation.RecommendationFragment;
import te.b_2;

public interface RecommendationFragmentMembersInjector extends b_2<RecommendationFragment> {
  interface Builder extends b_2.a_2<RecommendationFragment> {
  }
}
