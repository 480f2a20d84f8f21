/*
 * Packs the two tab login types, the last used type and the password message flag into an
 * arguments Bundle for LoginTabsFragment, and copies them back onto the fragment's fields in
 * injectArguments. Login types travel as Serializable values and the flag as a boolean.
 */
package app.screens;

import com.torlera.core.models.presenters.LoginType;

public final class LoginTabsFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  /**
   * Each key is copied only if present, so a field whose setter got null or was never called keeps
   * its previous value.
   */
  public static final void injectArguments(final LoginTabsFragment target) {
    android.os.Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("firstLoginType")) {
      target.firstLoginType = (LoginType) args.getSerializable("firstLoginType");
    }
    if (args.containsKey("lastLoginType")) {
      target.lastLoginType = (LoginType) args.getSerializable("lastLoginType");
    }
    if (args.containsKey("secondLoginType")) {
      target.secondLoginType = (LoginType) args.getSerializable("secondLoginType");
    }
    if (args.containsKey("showPasswordMessage")) {
      target.showPasswordMessage = args.getBoolean("showPasswordMessage");
    }
  }

  public LoginTabsFragment build() {
    LoginTabsFragment fragment = new LoginTabsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public LoginTabsFragmentBuilder setFirstLoginType(LoginType firstLoginType) {
    // Null is skipped instead of stored, so a null login type becomes a missing key and
    // injectArguments leaves the field untouched.
    if (firstLoginType != null) {
      this.mArguments.putSerializable("firstLoginType", firstLoginType);
    }
    return this;
  }

  public LoginTabsFragmentBuilder setLastLoginType(LoginType lastLoginType) {
    // For example setLastLoginType(null) leaves lastLoginType null, which opens the first tab
    // unless secondLoginType is null too.
    if (lastLoginType != null) {
      this.mArguments.putSerializable("lastLoginType", lastLoginType);
    }
    return this;
  }

  public LoginTabsFragmentBuilder setSecondLoginType(LoginType secondLoginType) {
    if (secondLoginType != null) {
      this.mArguments.putSerializable("secondLoginType", secondLoginType);
    }
    return this;
  }

  public LoginTabsFragmentBuilder setShowPasswordMessage(boolean showPasswordMessage) {
    this.mArguments.putBoolean("showPasswordMessage", showPasswordMessage);
    return this;
  }
}
