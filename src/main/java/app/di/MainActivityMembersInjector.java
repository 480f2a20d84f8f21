package app.di;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivityMembersInjector extends AndroidInjector<MainActivity> {
  interface Builder extends AndroidInjector.Factory<MainActivity> {
  }
}
