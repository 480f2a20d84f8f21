package app.di;

import receiptdetail.ReceiptDetailFragment;
import dagger.android.AndroidInjector;

public interface ReceiptDetailFragmentMembersInjector extends AndroidInjector<ReceiptDetailFragment> {
  interface Builder extends AndroidInjector.Factory<ReceiptDetailFragment> {
  }
}
