/*
 * Creates ProfileFragment instances with an arguments Bundle; every build call attaches the same
 * empty Bundle.
 */
package profile;

import android.os.Bundle;

public final class ProfileFragmentBuilder {
    private final Bundle bundle = new Bundle();

    public ProfileFragment build() {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
