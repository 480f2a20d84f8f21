/*
 * Creates EarProtectionFragment instances and checks their arguments. The bundle it attaches holds
 * no values; it exists only so the presence check in injectArguments passes.
 */
package help;

import android.os.Bundle;

public final class EarProtectionFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public EarProtectionFragmentBuilder() {
  }

  /**
   * Checks that arguments have been set on the target fragment
   */
  public static final void injectArguments(EarProtectionFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public EarProtectionFragment build() {
    EarProtectionFragment fragment = new EarProtectionFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
