/*
 * Sets three fields of a HomeDashboardFragment from supplied instances, one static method per
 * field. The methods share no state, so they can run in any order, and each call replaces whatever
 * value its field held before.
 */
package dashboard;

import androidx.annotation.NonNull;

import app.remote.ConfigProvider;

import app.presenter.DashboardPresenter;
import app.presenter.CatalogSearchView;

/**
 * Assigns the injected dependencies straight to the package-private fields of HomeDashboardFragment.
 */
public final class HomeDashboardFragmentInjector {
    public static void injectSession(@NonNull HomeDashboardFragment target, @NonNull ConfigProvider instance) {
        // Nothing here checks for null; @NonNull only flags the expectation to tooling.
        target.session = instance;
    }

    public static void injectPresenter(@NonNull HomeDashboardFragment target, @NonNull DashboardPresenter instance) {
        target.dashboardPresenter = instance;
    }

    public static void injectSearchPresenter(@NonNull HomeDashboardFragment target, @NonNull CatalogSearchView instance) {
        target.searchPresenter = instance;
    }
}
