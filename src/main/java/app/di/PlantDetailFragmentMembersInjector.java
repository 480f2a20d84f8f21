package app.di;

import app.injection2.PlantDetailFragment;
import dagger.android.AndroidInjector;

public interface PlantDetailFragmentMembersInjector extends AndroidInjector<PlantDetailFragment> {
  interface Builder extends AndroidInjector.Factory<PlantDetailFragment> {
  }
}
