/*
 * Creates ItemListFragment instances carrying an empty arguments Bundle. injectArguments only
 * checks that a Bundle is present, and throws IllegalStateException when no arguments were ever
 * set on the fragment.
 */
package app.settings.ui;

import android.os.Bundle;

public final class ItemListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(ItemListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public ItemListFragment build() {
    ItemListFragment fragment = new ItemListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
