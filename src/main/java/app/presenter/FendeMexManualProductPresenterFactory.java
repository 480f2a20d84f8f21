/*
 * Dagger factory for FendeMexManualProductPresenter. It holds one javax.inject.Provider per
 * constructor argument. On each get, it takes a value from every provider and passes them to the
 * static create, in the presenter's constructor order.
 */
package app.presenter;

import app.contracts.PermissionManager;
import app.contracts.FendeMexCartStore;

import app.remote.Analytics;

import app.ui.ImageDescriptionView;

import dagger.internal.Factory;

/**
 * Builds a new FendeMexManualProductPresenter from the given dependencies on each call. The
 * static create keeps no state between calls.
 */
public final class FendeMexManualProductPresenterFactory implements Factory<FendeMexManualProductPresenter> {
    /**
     * The four fields are matched to constructor arguments by position in get, not by field name.
     */
    private final javax.inject.Provider<ImageDescriptionView> settingsViewProvider;
    private final javax.inject.Provider<Analytics> cartServiceProvider;
    private final javax.inject.Provider<FendeMexCartStore> cartStoreProvider;
    private final javax.inject.Provider<PermissionManager> permissionManagerProvider;

    public FendeMexManualProductPresenterFactory(javax.inject.Provider<ImageDescriptionView> settingsViewProvider,
                                                 javax.inject.Provider<Analytics> cartServiceProvider,
                                                 javax.inject.Provider<FendeMexCartStore> cartStoreProvider,
                                                 javax.inject.Provider<PermissionManager> permissionManagerProvider) {
        this.settingsViewProvider = settingsViewProvider;
        this.cartServiceProvider = cartServiceProvider;
        this.cartStoreProvider = cartStoreProvider;
        this.permissionManagerProvider = permissionManagerProvider;
    }

    @Override
    public FendeMexManualProductPresenter get() {
        return create(settingsViewProvider.get(), cartServiceProvider.get(), cartStoreProvider.get(),
                permissionManagerProvider.get());
    }

    /**
     * Builds the presenter directly from values already at hand, without a factory instance.
     * Argument order follows the presenter constructor.
     */
    public static FendeMexManualProductPresenter create(ImageDescriptionView settingsView,
                                                         Analytics cartService,
                                                         FendeMexCartStore cartStore,
                                                         PermissionManager permissionManager) {
        return new FendeMexManualProductPresenter(settingsView, cartService, cartStore,
                permissionManager);
    }
}
