package zentera;

import android.os.Bundle;

public final class FilterFragmentBuilder {
  private final Bundle bundle = new Bundle();

  /**
   * Injects the arguments into the given fragment instance.
   *
   * @param instance The fragment instance for which the arguments should be set.
   * @throws IllegalStateException when no arguments were set beforehand.
   */
  public static final void injectArguments(FilterFragment instance) {
    Bundle bundle = instance.getArguments();
    // Arguments are required even though none are needed; build() sets an empty bundle.
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Without the key fromDeepLink stays false; this builder has no method that adds it.
    if (bundle.containsKey("isFromDeepLink")) {
      instance.fromDeepLink = bundle.getBoolean("isFromDeepLink");
    }
  }

  public FilterFragment build() {
    FilterFragment fragment = new FilterFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
