package dashboard;

import app.presenter.DashboardRecommendationsView;

public final class DashboardFragmentInjector {
    /**
     * Must run before the fragment's lifecycle callbacks, which call presenter directly.
     */
    public static void injectPresenter(DashboardFragment fragment, DashboardRecommendationsView presenter) {
        fragment.presenter = presenter;
    }
}
