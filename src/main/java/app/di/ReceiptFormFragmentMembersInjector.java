package app.di;

import app.receipts.ReceiptFormFragment;
import te.b_2;

public interface ReceiptFormFragmentMembersInjector extends b_2<ReceiptFormFragment> {
  interface Builder extends b_2.a_2<ReceiptFormFragment> {
  }
}
