package app.di;

import app.injection2.MessageDialogFragment;
import te.b_2;

public interface MessageDialogFragmentMembersInjector extends b_2<MessageDialogFragment> {
  interface Builder extends b_2.a_2<MessageDialogFragment> {
  }
}
