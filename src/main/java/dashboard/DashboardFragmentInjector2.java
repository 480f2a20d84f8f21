package dashboard;

import androidx.annotation.NonNull;

import app.remote.ConfigProvider;

import app.presenter.DashboardPresenter;
import app.presenter.SearchView2;

/**
 * Assigns the injected dependencies straight to the package-private fields of DashboardFragment2.
 */
public final class DashboardFragmentInjector2 {
    public static void injectSession(@NonNull DashboardFragment2 target, @NonNull ConfigProvider instance) {
        target.session = instance;
    }

    public static void injectPresenter(@NonNull DashboardFragment2 target, @NonNull DashboardPresenter instance) {
        target.dashboardPresenter = instance;
    }

    public static void injectSearchPresenter(@NonNull DashboardFragment2 target, @NonNull SearchView2 instance) {
        target.searchPresenter = instance;
    }
}
