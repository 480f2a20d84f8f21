package app.di;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import te.b_2;

public interface MainActivityMembersInjector extends b_2<MainActivity> {
  interface Builder extends b_2.a_2<MainActivity> {
  }
}
