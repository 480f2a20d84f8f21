/*
 * Creates LoginManagerFragment instances with an arguments bundle that nothing fills, and
 * injectArguments only checks that such a bundle is present; no argument values are read.
 */
package app.screens;

public final class LoginManagerFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public static final void injectArguments(final LoginManagerFragment target) {
    android.os.Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }

  public LoginManagerFragment build() {
    LoginManagerFragment fragment = new LoginManagerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
