package app.di;

import app.branchmap.PlantQrFragment;
import dagger.android.AndroidInjector;

public interface PlantQrFragmentMembersInjector extends AndroidInjector<PlantQrFragment> {
  interface Builder extends AndroidInjector.Factory<PlantQrFragment> {
  }
}
