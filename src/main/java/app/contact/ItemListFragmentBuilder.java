/*
 * Creates an ItemListFragment with an empty, non-null argument Bundle. checkArguments throws
 * IllegalStateException for a fragment whose arguments were never set.
 */
package app.contact;

import android.os.Bundle;

public final class ItemListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ItemListFragment build() {
    ItemListFragment fragment = new ItemListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void checkArguments(ItemListFragment fragment) {
    if (fragment.getArguments() == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }
}
