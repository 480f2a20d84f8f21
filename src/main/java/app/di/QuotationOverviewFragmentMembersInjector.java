package app.di;

import app.quotation.ui.QuotationOverviewFragment;
import te.b_2;

public interface QuotationOverviewFragmentMembersInjector extends b_2<QuotationOverviewFragment> {
  interface Builder extends b_2.a_2<QuotationOverviewFragment> {
  }
}
