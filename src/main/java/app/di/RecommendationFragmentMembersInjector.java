/*
 * Dagger subcomponent that injects a RecommendationFragment's members, drawing on
 * ScreenModule.RecommendationFragmentBindings and on the bindings of its parent component.
 */
package app.di;

import recommendation.RecommendationFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.RecommendationFragmentBindings.class)
public interface RecommendationFragmentMembersInjector extends AndroidInjector<RecommendationFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<RecommendationFragment> {
  }
}
