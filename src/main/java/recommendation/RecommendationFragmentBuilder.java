/*
 * Creates RecommendationFragment instances with an argument bundle, and copies the mediaCode
 * argument back into a fragment's field.
 */
package recommendation;

import android.os.Bundle;

public final class RecommendationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Throws IllegalStateException if the fragment has no arguments, and leaves mediaCode unchanged
   * when the key is absent.
   */
  public static final void injectArguments(RecommendationFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("mediaCode")) {
      fragment.mediaCode = args.getString("mediaCode");
    }
  }

  public RecommendationFragment build() {
    RecommendationFragment fragment = new RecommendationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
