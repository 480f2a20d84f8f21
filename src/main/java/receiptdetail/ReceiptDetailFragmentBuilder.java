/*
 * Carries receipt identifiers to ReceiptDetailFragment through its arguments Bundle. Callers chain
 * receiptNo, receiptDate and customerNo, then call build, which attaches the Bundle to a new
 * fragment. inject later reads the same keys back into the fragment's fields. A null value is
 * never stored, so the matching field keeps whatever value it had.
 */
package receiptdetail;

import android.os.Bundle;

public final class ReceiptDetailFragmentBuilder {
  private final Bundle args = new Bundle();

  public static final void inject(ReceiptDetailFragment target) {
    Bundle args = target.getArguments();
    // A fragment not created through build has no arguments and fails here.
    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if(args.containsKey("receiptNo")) target.receiptNo = args.getString("receiptNo");
    if(args.containsKey("receiptDate")) target.receiptDate = args.getString("receiptDate");
    if(args.containsKey("customerNo")) target.customerNo = args.getString("customerNo");
  }

  public ReceiptDetailFragment build() {
    ReceiptDetailFragment result = new ReceiptDetailFragment();
    result.setArguments(args);
    return result;
  }

  public ReceiptDetailFragmentBuilder customerNo(String customerNo) {
    if(customerNo != null) args.putString("customerNo", customerNo);
    return this;
  }

  public ReceiptDetailFragmentBuilder receiptDate(String receiptDate) {
    if(receiptDate != null) args.putString("receiptDate", receiptDate);
    return this;
  }

  public ReceiptDetailFragmentBuilder receiptNo(String receiptNo) {
    if(receiptNo != null) args.putString("receiptNo", receiptNo);
    return this;
  }
}
