package app.di;

import app.branchmap.PlantQrFragment;
import te.b_2;

public interface PlantQrFragmentMembersInjector extends b_2<PlantQrFragment> {
  interface Builder extends b_2.a_2<PlantQrFragment> {
  }
}
