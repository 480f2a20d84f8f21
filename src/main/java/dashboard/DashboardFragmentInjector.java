package dashboard;

import app.presenter.DashboardView2;

public final class DashboardFragmentInjector {
    /**
     * Must run before the fragment's lifecycle callbacks, which call presenter directly.
     */
    public static void injectPresenter(DashboardFragment fragment, DashboardView2 presenter) {
        fragment.presenter = presenter;
    }
}
