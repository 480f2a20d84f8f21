package zentera;

import android.os.Bundle;

public final class DowelResultFragmentBuilder {
  private final Bundle bundle = new Bundle();

  /**
   * Injects the arguments into the given fragment instance.
   *
   * @param instance The fragment instance for which the arguments should be set.
   * @throws IllegalStateException when no arguments were set beforehand.
   */
  public static final void injectArguments(DowelResultFragment instance) {
    Bundle bundle = instance.getArguments();
    // Arguments must be set, even if empty; a missing key leaves dowelName unchanged.
    if (bundle == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (bundle.containsKey("dowelName")) {
      instance.dowelName = bundle.getString("dowelName");
    }
  }

  public DowelResultFragment build() {
    DowelResultFragment fragment = new DowelResultFragment();
    // build() always sets a bundle, so injectArguments on a built fragment does not throw.
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Adds a argument "dowelName" which can be extracted by {@link #injectArguments(DowelResultFragment)}.
   */
  public DowelResultFragmentBuilder withDowelName(java.lang.String dowelName) {
    // A null name is not stored, so injectArguments leaves dowelName null.
    if (dowelName != null) bundle.putString("dowelName", dowelName);
    return this;
  }
}
