/*
 * Builds a PrivacySettingsFragment whose arguments Bundle holds "response" and
 * "openedFromSettings", and inject copies these back into the fragment's package-private fields.
 * The keys written by the with methods must match the keys inject reads. A missing key leaves its
 * field at the Java default: null for response and false for openedFromSettings. build() attaches
 * the same Bundle instance the with calls filled.
 */
package app.privacy;

import android.os.Bundle;

import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;

public final class PrivacySettingsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void inject(PrivacySettingsFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without build() has no arguments and fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("response")) {
      fragment.response = (GetGDPRCompanyVersionResponse) args.getSerializable("response");
    }
    if (args.containsKey("openedFromSettings")) {
      fragment.openedFromSettings = args.getBoolean("openedFromSettings");
    }
  }

  public PrivacySettingsFragmentBuilder withOpenedFromSettings(boolean openedFromSettings) {
    mArguments.putBoolean("openedFromSettings", openedFromSettings);
    return this;
  }

  public PrivacySettingsFragmentBuilder withResponse(GetGDPRCompanyVersionResponse response) {
    // Skipping null leaves the key out, so inject leaves response null.
    if (response == null) {
      return this;
    }
    mArguments.putSerializable("response", response);
    return this;
  }

  public PrivacySettingsFragment build() {
    PrivacySettingsFragment fragment = new PrivacySettingsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
