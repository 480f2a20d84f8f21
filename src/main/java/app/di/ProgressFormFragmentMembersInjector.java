package app.di;

import app.receipts.ProgressFormFragment;
import dagger.android.AndroidInjector;

public interface ProgressFormFragmentMembersInjector extends AndroidInjector<ProgressFormFragment> {
  interface Builder extends AndroidInjector.Factory<ProgressFormFragment> {
  }
}
