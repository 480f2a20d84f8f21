/*
 * Typed dagger-android injector contract for ReceiptFormFragment, with a nested factory interface
 * of the same type.
 */
package app.di;

import app.receipts.ReceiptFormFragment;
import dagger.android.AndroidInjector;

public interface ReceiptFormFragmentMembersInjector extends AndroidInjector<ReceiptFormFragment> {
  interface Builder extends AndroidInjector.Factory<ReceiptFormFragment> {
  }
}
