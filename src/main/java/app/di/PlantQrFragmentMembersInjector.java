/*
 * Dagger subcomponent that injects a PlantQrFragment using ScreenModule.PlantQrFragmentBindings
 * plus bindings inherited from the parent component.
 */
package app.di;

import app.branchmap.PlantQrFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.PlantQrFragmentBindings.class)
public interface PlantQrFragmentMembersInjector extends AndroidInjector<PlantQrFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<PlantQrFragment> {
  }
}
