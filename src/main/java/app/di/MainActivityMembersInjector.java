/*
 * Dagger subcomponent that injects MainActivity's members, resolving them from
 * ScreenModule.MainActivityBindings and from the bindings of the parent component.
 */
package app.di;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.MainActivityBindings.class)
public interface MainActivityMembersInjector extends AndroidInjector<MainActivity> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<MainActivity> {
  }
}
