/*
 * Assigns a presenter to the fragment's package-private field, which code outside this package
 * cannot set directly.
 */
package dashboard;

import app.presenter.DashboardRecommendationsView;

public final class DashboardRecommendationsFragmentInjector {
    public static void injectPresenter(DashboardRecommendationsFragment fragment, DashboardRecommendationsView presenter) {
        fragment.presenter = presenter;
    }
}
