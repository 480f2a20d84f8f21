/*
 * Dagger subcomponent that injects a QuotationOverviewFragment's members, drawing on
 * ScreenModule.QuotationOverviewFragmentBindings and on the bindings exposed by its parent
 * component.
 */
package app.di;

import app.quotation.ui.QuotationOverviewFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = ScreenModule.QuotationOverviewFragmentBindings.class)
public interface QuotationOverviewFragmentMembersInjector extends AndroidInjector<QuotationOverviewFragment> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<QuotationOverviewFragment> {
  }
}
