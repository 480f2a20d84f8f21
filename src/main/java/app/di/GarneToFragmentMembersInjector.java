package app.di;

import app.screens.GarneToFragment;
import te.b_2;

public interface GarneToFragmentMembersInjector extends b_2<GarneToFragment> {
  interface Builder extends b_2.a_2<GarneToFragment> {
  }
}
