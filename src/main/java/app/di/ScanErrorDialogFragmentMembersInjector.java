package app.di;

import app.scan2.ScanErrorDialogFragment;
import dagger.android.AndroidInjector;

public interface ScanErrorDialogFragmentMembersInjector extends AndroidInjector<ScanErrorDialogFragment> {
  interface Builder extends AndroidInjector.Factory<ScanErrorDialogFragment> {
  }
}
