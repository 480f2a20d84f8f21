package app.remote;

import app.contracts.LastViewedStorage;

import ve.c_2;

import xg.a_2;

/**
 * Builds a new LastViewedStore on every get(), wrapping whatever LastViewedStorage the provider
 * returns at that moment.
 */
public final class DashboardPresenterFactory implements c_2<LastViewedStore> {
    private final a_2<LastViewedStorage> presenterProvider;

    public DashboardPresenterFactory(a_2<LastViewedStorage> lastViewedPresenterProvider) {
        this.presenterProvider = lastViewedPresenterProvider;
    }

    public static DashboardPresenterFactory create(a_2<LastViewedStorage> lastViewedPresenterProvider) {
        return new DashboardPresenterFactory(lastViewedPresenterProvider);
    }

    public static LastViewedStore newInstance(LastViewedStorage lastViewedPresenter) {
        return new LastViewedStore(lastViewedPresenter);
    }

    @Override
    public LastViewedStore get() {
        // Nothing is cached, so each call yields a distinct instance.
        return newInstance(presenterProvider.get());
    }
}
