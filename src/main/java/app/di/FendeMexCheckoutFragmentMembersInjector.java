package app.di;

import app.injection2.FendeMexCheckoutFragment;
import dagger.android.AndroidInjector;

public interface FendeMexCheckoutFragmentMembersInjector extends AndroidInjector<FendeMexCheckoutFragment> {
  interface Builder extends AndroidInjector.Factory<FendeMexCheckoutFragment> {
  }
}
