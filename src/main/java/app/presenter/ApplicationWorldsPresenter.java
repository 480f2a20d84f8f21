/*
 * Fetches the application worlds from the world API, maps them into display items and hands either
 * the list or an error title to the view. loadWorlds sends a screen-view event and builds the
 * request chain. The chain runs on the IO scheduler and delivers results on the main-thread
 * scheduler, and its subscription goes into a shared CompositeDisposable. onViewStopped clears
 * that container and onDestroy disposes it. A world click is passed straight to the view's detail
 * display.
 */
package app.presenter;

import com.torlera.core.models.services.GetApplicationWorldsResponse;
import com.torlera.core.models.views.ApplicationWorldDisplayItem;

import app.mapping.ApplicationWorldMapper;

import java.util.List;

import app.errors.NotAuthorizedException;
import app.errors.QuoteException;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.Analytics;
import app.remote.WorldApi;


import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ApplicationWorldsPresenter implements ApplicationWorldView {
    private final app.ui.ApplicationWorldView view;
    /**
     * Shared by every load. Clearing it on stop disposes pending loads but leaves it usable, while
     * disposing it on destroy is final: any subscription added afterwards is disposed at once.
     */
    private final CompositeDisposable disposables;
    private final WorldApi repository;
    private final Analytics tracker;
    private final ApplicationWorldMapper transformer;

    @Inject
    public ApplicationWorldsPresenter(app.ui.ApplicationWorldView view,
                                      WorldApi repository,
                                      Analytics tracker,
                                      ApplicationWorldMapper transformer) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.repository = repository;
        this.tracker = tracker;
        this.transformer = transformer;
    }

    @Override
    public void onViewStopped() {
        disposables.clear();
    }

    @Override
    public void trackScreen() {
        tracker.trackScreenView("ApplicationWorlds");
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void loadWorlds() {
        tracker.trackScreenView("ApplicationWorlds");

        // The view is switched before subscribing, and showWorlds and showError each call
        // showLoading when a result arrives, so every finished load ends with that call.
        view.hideLoading();
        // The response is first unwrapped to its world list and then run through the mapper as a
        // function. observeOn comes after both maps, so only showWorlds and showError are moved to
        // the main-thread scheduler.
        disposables.add(repository.getApplicationWorlds()
                .map(GetApplicationWorldsResponse::getApplicationWorlds)
                .map(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::showWorlds, this::showError));
    }

    @Override
    public void onWorldClicked(ApplicationWorldDisplayItem displayItem) {
        view.showWorldDetail(displayItem);
    }

    private void showWorlds(List<ApplicationWorldDisplayItem> displayItems) throws Throwable {
        view.showLoading();
        view.showWorlds(displayItems);
    }

    private void showError(Throwable error) throws Throwable {
        error.printStackTrace();
        view.showLoading();
        // QuoteException maps to the no-results text and NotAuthorizedException to the login text. Every
        // other error gets the generic unknown-error text.
        if (error instanceof QuoteException) {
            view.showWorldTitle(Strings.getString("appworld_error_no_results"));
        } else if (error instanceof NotAuthorizedException) {
            view.showWorldTitle(Strings.getString("login_necessary_message"));
        } else {
            view.showWorldTitle(Strings.getString("wuerthapp_error_unknown"));
        }
    }
}
