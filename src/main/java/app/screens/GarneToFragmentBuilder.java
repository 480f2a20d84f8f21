/*
 * Passes the fromLogin flag to GarneToFragment through its arguments Bundle, which build attaches
 * and injectArguments reads back in setupView.
 */
package app.screens;

/**
 * Arguments for GarneToFragment; the only key is "fromLogin".
 */
public final class GarneToFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  /**
   * Throws when no arguments Bundle was set; with a Bundle lacking the key, fromLogin keeps its
   * current value.
   */
  public static final void injectArguments(final GarneToFragment target) {
    android.os.Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("fromLogin")) {
      target.fromLogin = args.getBoolean("fromLogin");
    }
  }

  public GarneToFragment build() {
    GarneToFragment fragment = new GarneToFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public GarneToFragmentBuilder setFromLogin(boolean fromLogin) {
    this.mArguments.putBoolean("fromLogin", fromLogin);
    return this;
  }
}
