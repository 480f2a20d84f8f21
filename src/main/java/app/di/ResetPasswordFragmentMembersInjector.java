package app.di;

import app.screens.ResetPasswordFragment;
import te.b_2;

public interface ResetPasswordFragmentMembersInjector extends b_2<ResetPasswordFragment> {
  interface Builder extends b_2.a_2<ResetPasswordFragment> {
  }
}
