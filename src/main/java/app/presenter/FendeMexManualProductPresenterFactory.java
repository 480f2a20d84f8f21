package app.presenter;

import app.contracts.PermissionManager;
import app.contracts.FendeMexCartStore;

import app.remote.ShoppingCartService;

import app.ui.SettingsView2;

import dagger.internal.Factory;

/**
 * Builds a new FendeMexManualProductPresenter from the given dependencies on each call. The
 * static create keeps no state between calls.
 */
public final class FendeMexManualProductPresenterFactory implements Factory<FendeMexManualProductPresenter> {
    public static FendeMexManualProductPresenter create(SettingsView2 settingsView,
                                                         ShoppingCartService cartService,
                                                         FendeMexCartStore cartStore,
                                                         PermissionManager permissionManager) {
        return new FendeMexManualProductPresenter(settingsView, cartService, cartStore,
                permissionManager);
    }
}
