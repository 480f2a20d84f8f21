/*
 * Dagger subcomponent that injects a ReceiptDetailFragment's members, resolving them from
 * ScreenModule.ReceiptDetailFragmentBindings and from the parent component's bindings.
 */
package app.di;

import receiptdetail.ReceiptDetailFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.ReceiptDetailFragmentBindings.class)
public interface ReceiptDetailFragmentMembersInjector extends AndroidInjector<ReceiptDetailFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ReceiptDetailFragment> {
  }
}
