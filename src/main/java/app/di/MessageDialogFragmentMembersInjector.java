package app.di;

import app.injection2.MessageDialogFragment;
import dagger.android.AndroidInjector;

public interface MessageDialogFragmentMembersInjector extends AndroidInjector<MessageDialogFragment> {
  interface Builder extends AndroidInjector.Factory<MessageDialogFragment> {
  }
}
