package app.di;

import receiptdetail.ReceiptDetailFragment;
import te.b_2;

public interface ReceiptDetailFragmentMembersInjector extends b_2<ReceiptDetailFragment> {
  interface Builder extends b_2.a_2<ReceiptDetailFragment> {
  }
}
