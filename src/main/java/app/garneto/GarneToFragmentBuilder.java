/*
 * Creates GarneToFragment instances carrying an empty argument Bundle, and checks that a given
 * fragment has arguments attached.
 */
package app.garneto;

import android.os.Bundle;

public final class GarneToFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public GarneToFragmentBuilder() {
  }

  /**
   * Checks that arguments have been set on the target fragment
   */
  public static final void injectArguments(GarneToFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public GarneToFragment build() {
    GarneToFragment fragment = new GarneToFragment();
    // Attaching the Bundle is what lets injectArguments pass for fragments built here.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
