/*
 * Subcomponent that injects an OfflineScanBottomSheetDialogFragment using
 * OfflineScanBottomSheetDialogFragmentBindings. The nested Builder is the factory that
 * ScreenModule registers under the sheet's class.
 */
package app.di;

import app.scan.OfflineScanBottomSheetDialogFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.OfflineScanBottomSheetDialogFragmentBindings.class)
public interface OfflineScanBottomSheetDialogFragmentMembersInjector extends AndroidInjector<OfflineScanBottomSheetDialogFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<OfflineScanBottomSheetDialogFragment> {
  }
}
