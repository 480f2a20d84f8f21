package app.di;

import app.ui.world.CategoryFragment;
import te.b_2;

public interface CategoryFragmentMembersInjector extends b_2<CategoryFragment> {
  interface Builder extends b_2.a_2<CategoryFragment> {
  }
}
