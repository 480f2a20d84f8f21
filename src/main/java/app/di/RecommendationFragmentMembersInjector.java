package app.di;

import recommendation.RecommendationFragment;
import dagger.android.AndroidInjector;

public interface RecommendationFragmentMembersInjector extends AndroidInjector<RecommendationFragment> {
  interface Builder extends AndroidInjector.Factory<RecommendationFragment> {
  }
}
