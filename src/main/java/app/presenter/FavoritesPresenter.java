/*
 * Presents the favorites list: trackScreen records the screen and loads favorites, and the mapped
 * list is shown, or an empty state if the list is empty. Removing a favorite calls the service and
 * keeps a running count, so the empty state appears after the last successful removal. Adding to
 * cart and article lookup are delegated to ProductAddToCartPresenter, whose Disposables join the
 * same CompositeDisposable that onPause2 clears and onDestroy disposes.
 */
package app.presenter;

import com.torlera.core.models.services.RemoveFavoritesResponse;
import com.torlera.core.models.views.FavoriteDisplayItem;

import schedulers.SchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import app.errors.ProductNotFoundException;
import app.errors.PackagingException;

import app.mapping.FavoriteMapper;

import app.shop.MainThreadScheduler;
import app.shop.Localizer;

import app.remote.Analytics;
import app.remote.FavoritesService;

import app.cart.ProductAddToCartPresenter;
import javax.inject.Inject;

public class FavoritesPresenter implements FavoritesView {

    private final app.ui.FavoritesView view;
    private final FavoritesService favoritesService;
    private final FavoriteMapper favoriteMapper;
    private final Analytics analytics;
    private final ProductAddToCartPresenter addToCartPresenter;
    private final CompositeDisposable disposables;
    /**
     * Number of favorites currently listed. It is set from the loaded list's size and decremented
     * on each removal that returns status "OK". For example, a list of 2 followed by two
     * successful removals reaches 0 and shows the empty state.
     */
    private int count;

    @Inject
    public FavoritesPresenter(app.ui.FavoritesView view,
                              FavoritesService favoritesService,
                              FavoriteMapper favoriteMapper,
                              Analytics analytics,
                              ProductAddToCartPresenter addToCartPresenter) {
        this.view = view;
        this.favoritesService = favoritesService;
        this.favoriteMapper = favoriteMapper;
        this.analytics = analytics;
        this.addToCartPresenter = addToCartPresenter;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("Favorites");
        // Loading is tied to screen tracking, so each trackScreen call reloads the list.
        loadFavorites();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    private void loadFavorites() {
        // The mapper runs on the io scheduler together with the request because map sits upstream
        // of observeOn; only the result and error handlers run on the main thread.
        disposables.add(favoritesService.getFavorites()
                .map(favoriteMapper)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(list -> showFavorites(list), error -> onLoadFailed(error)));
    }

    private void onLoadFailed(Throwable error) throws Throwable {
        error.printStackTrace();
        this.view.hideLoading();
        this.view.showNoFavorites();
    }

    /**
     * The list is shown even when it is empty, and the empty state is added on top, so count
     * starts at 0 in that case.
     */
    private void showFavorites(List list) throws Throwable {
        this.view.showLoading4();
        this.view.showFavoriteList(list);
        count = list.size();
        if (list.size() == 0) {
            this.view.showNoFavorites();
        }
    }

    @Override
    public void onFavoriteRemoved(FavoriteDisplayItem item) {
        analytics.trackClick("product");
        this.view.showFavoriteDetails(item.getIdentifier(), "Favorites", item.getIdentifier2());
    }

    @Override
    public void clearList() {
        this.view.showTitle(Localizer.getString("dashboard_favorites"));
        this.view.showLoading();
    }

    @Override
    public void onFavoriteEdited(FavoriteDisplayItem item) {
        // No view name is passed to addToCart, and load errors come back through showLoadError.
        disposables.add(addToCartPresenter.addToCart(item.getIdentifier(), null, "favorites", this::showLoadError));
    }

    @Override
    public void onFavoriteOpened(FavoriteDisplayItem item) {
        // Removes the favorite identified by getIdentifier2. On any error, or on a non-OK status,
        // the item is handed back to the view with an error message.
        disposables.add(favoritesService.removeFavorite(item.getIdentifier2())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(result -> onRemoveSucceeded(item, result), error -> onRemoveFailed(item, error)));
    }

    @Override
    public void showError(String text) {
        disposables.add(addToCartPresenter.addArticleToCart(text));
    }

    private void onRemoveSucceeded(FavoriteDisplayItem item, RemoveFavoritesResponse response) throws Throwable {
        // Only the exact status "OK" counts as success; any other status, including null, is
        // treated as a failed removal.
        if ("OK".equals(response.getStatusCode())) {
            analytics.trackFavoriteAction(null, item.getName(), item.getIdentifier(), "favorites");
            count--;
            if (count == 0) {
                view.showNoFavorites();
            }
        } else {
            this.view.showFavorite(item, Localizer.getString("remove_favorite_error"));
        }
    }

    private void onRemoveFailed(FavoriteDisplayItem item, Throwable error) throws Throwable {
        this.view.showFavorite(item, Localizer.getString("remove_favorite_error"));
    }

    /**
     * The first matching type wins: ProductNotFoundException is checked before PackagingException,
     * and any other error gets the generic loading message.
     */
    private void showLoadError(Throwable error) throws Throwable {
        view.hideLoading();
        if (error instanceof ProductNotFoundException) {
            this.view.showFavoriteCategory(Localizer.getString("model_detail_error_product_not_found"));
        } else if (error instanceof PackagingException) {
            this.view.showFavoriteCategory(Localizer.getString("model_detail_error_product_not_available"));
        } else {
            this.view.showFavoriteCategory(Localizer.getString("model_detail_error_loading_product"));
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }
}
