package app.di;

import app.ui.world.CategoryFragment;
import dagger.android.AndroidInjector;

public interface CategoryFragmentMembersInjector extends AndroidInjector<CategoryFragment> {
  interface Builder extends AndroidInjector.Factory<CategoryFragment> {
  }
}
