package app.di;

import app.web.WebFragment;
import te.b_2;

public interface WebFragmentMembersInjector extends b_2<WebFragment> {
  interface Builder extends b_2.a_2<WebFragment> {
  }
}
