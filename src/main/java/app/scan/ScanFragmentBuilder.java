package app.scan;

import android.os.Bundle;

/**
 * Every fragment built here gets a non-null, empty arguments Bundle, so checkArguments passes for
 * it.
 */
public final class ScanFragmentBuilder {
  private final Bundle arguments = new Bundle();

  /**
   * Throws an exception if no arguments have been set on the Fragment.
   * 
   * @param instance The Fragment.
   */
  public static final void checkArguments(final ScanFragment instance) {
    if (instance.getArguments() == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public ScanFragment build() {
    final ScanFragment fragment = new ScanFragment();
    fragment.setArguments(arguments);
    return fragment;
  }
}
