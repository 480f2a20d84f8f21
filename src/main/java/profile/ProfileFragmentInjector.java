package profile;

import app.presenter.ProfileView2;

public final class ProfileFragmentInjector {
    /**
     * Sets the package-private presenter; call it before the fragment's view is created.
     */
    public static void injectPresenter(ProfileFragment fragment, ProfileView2 presenter) {
        fragment.presenter = presenter;
    }
}
