/*
 * Writes a presenter into a ProfileFragment's package-private field before the fragment uses it.
 */
package profile;

import app.presenter.UserProfileView;

public final class ProfileFragmentInjector {
    public static void injectPresenter(ProfileFragment fragment, UserProfileView presenter) {
        fragment.presenter = presenter;
    }
}
