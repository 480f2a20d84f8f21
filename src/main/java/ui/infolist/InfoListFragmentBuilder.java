/*
 * Creates InfoListFragment instances that carry an arguments bundle, possibly empty;
 * validateArguments rejects only a fragment whose bundle is null.
 */
package ui.infolist;

import android.os.Bundle;

public final class InfoListFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public static final void validateArguments(InfoListFragment fragment) {
    if (fragment.getArguments() == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

  }

  public InfoListFragment newInstance() {
    InfoListFragment fragment = new InfoListFragment();
    fragment.setArguments(arguments);
    return fragment;
  }
}
