/*
 * Stores the fragment's arguments in a Bundle under the keys "response" and "openedFromSettings",
 * and inject copies them back into the fragment's package-private fields. The keys written by the
 * with methods must match the keys inject reads. A missing key leaves its field at the Java
 * default: null for response and false for openedFromSettings.
 */
package app.privacy;

import android.os.Bundle;

import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;

public final class GdprConsentFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void inject(GdprConsentFragment fragment) {
    Bundle args = fragment.getArguments();
    // Any fragment not created through build() has no arguments and fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Absent when withResponse was never called or was given null.
    if (args.containsKey("response")) {
      fragment.response = (GetGDPRCompanyVersionResponse) args.getSerializable("response");
    }
    if (args.containsKey("openedFromSettings")) {
      fragment.openedFromSettings = args.getBoolean("openedFromSettings");
    }
  }

  public GdprConsentFragmentBuilder withOpenedFromSettings(boolean openedFromSettings) {
    mArguments.putBoolean("openedFromSettings", openedFromSettings);
    return this;
  }

  public GdprConsentFragmentBuilder withResponse(GetGDPRCompanyVersionResponse response) {
    // Skipping null leaves the key out, so inject leaves response null.
    if (response == null) {
      return this;
    }
    mArguments.putSerializable("response", response);
    return this;
  }

  public GdprConsentFragment build() {
    GdprConsentFragment fragment = new GdprConsentFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
