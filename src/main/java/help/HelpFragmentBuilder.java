package help;

import android.os.Bundle;

public final class HelpFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HelpFragmentBuilder() {
  }

  /**
   * Checks that arguments have been set on the target fragment
   */
  public static final void injectArguments(HelpFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public HelpFragment build() {
    HelpFragment fragment = new HelpFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
