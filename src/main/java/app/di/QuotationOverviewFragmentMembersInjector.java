package app.di;

import app.quotation.ui.QuotationOverviewFragment;
import dagger.android.AndroidInjector;

public interface QuotationOverviewFragmentMembersInjector extends AndroidInjector<QuotationOverviewFragment> {
  interface Builder extends AndroidInjector.Factory<QuotationOverviewFragment> {
  }
}
