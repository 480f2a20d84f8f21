package app.di;

import app.injection.PlantDetailFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.PlantDetailFragmentBindings.class)
public interface PlantDetailFragmentMembersInjector extends AndroidInjector<PlantDetailFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<PlantDetailFragment> {
  }
}
