package app.di;

import app.injection2.PlantDetailFragment;
import te.b_2;

public interface PlantDetailFragmentMembersInjector extends b_2<PlantDetailFragment> {
  interface Builder extends b_2.a_2<PlantDetailFragment> {
  }
}
