package zentera;

import android.os.Bundle;

public final class DowelListFragmentBuilder {
  private final Bundle bundle = new Bundle();

  /**
   * Injects the arguments into the given fragment instance.
   *
   * @param instance The fragment instance for which the arguments should be set.
   * @throws IllegalStateException when no arguments were set beforehand.
   */
  public static final void injectArguments(DowelListFragment instance) {
    Bundle bundle = instance.getArguments();
    // No argument is read; this only checks that setArguments was called.
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public DowelListFragment build() {
    DowelListFragment fragment = new DowelListFragment();
    // An empty bundle is set so injectArguments does not throw on this fragment.
    fragment.setArguments(bundle);
    return fragment;
  }
}
