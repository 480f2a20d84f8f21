/*
 * Carries the showPasswordMessage flag into an AccountLoginFragment through its arguments Bundle:
 * setShowPasswordMessage writes the key, build attaches the Bundle, and injectArguments later
 * copies the value back onto the fragment's field.
 */
package app.screens;

public final class AccountLoginFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public static final void injectArguments(final AccountLoginFragment target) {
    android.os.Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A missing key leaves the field at its current value instead of forcing false.
    if (args.containsKey("showPasswordMessage")) {
      target.showPasswordMessage = args.getBoolean("showPasswordMessage");
    }
  }

  public AccountLoginFragment build() {
    AccountLoginFragment fragment = new AccountLoginFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public AccountLoginFragmentBuilder setShowPasswordMessage(boolean showPasswordMessage) {
    this.mArguments.putBoolean("showPasswordMessage", showPasswordMessage);
    return this;
  }
}
