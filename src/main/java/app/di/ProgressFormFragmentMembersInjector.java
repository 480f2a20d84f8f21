package app.di;

import app.receipts.ProgressFormFragment;
import te.b_2;

public interface ProgressFormFragmentMembersInjector extends b_2<ProgressFormFragment> {
  interface Builder extends b_2.a_2<ProgressFormFragment> {
  }
}
