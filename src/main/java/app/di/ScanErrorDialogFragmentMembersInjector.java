package app.di;

import app.scan.ScanErrorDialogFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.ScanErrorDialogFragmentBindings.class)
public interface ScanErrorDialogFragmentMembersInjector extends AndroidInjector<ScanErrorDialogFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ScanErrorDialogFragment> {
  }
}
