package app.di;

import app.injection2.FendeMexCheckoutFragment;
import te.b_2;

public interface FendeMexCheckoutFragmentMembersInjector extends b_2<FendeMexCheckoutFragment> {
  interface Builder extends b_2.a_2<FendeMexCheckoutFragment> {
  }
}
