/*
 * Creates ContractFragment instances with an attached arguments bundle and checks for it. build
 * always sets a non-null bundle, so its fragments pass checkArguments.
 */
package app.contract;

import android.os.Bundle;

public final class ContractFragmentBuilder {
  private final Bundle args = new Bundle();


  public static final void checkArguments(ContractFragment f) {
    Bundle args = f.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public ContractFragment build() {
    ContractFragment fragment = new ContractFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
