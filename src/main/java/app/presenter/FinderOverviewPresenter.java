/*
 * Fills the overview screen's list and routes taps on it. showCamera maps the current company
 * config through the injected builder and gives the view the result on the main thread;
 * showScanResult turns a tapped item's first identifier into one list-state call; trackScreen only
 * reports the screen. One disposable container ties showCamera's load to onDestroy.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

import app.shop.MainThreadScheduler;

import app.remote.ConfigProvider;
import app.remote.ShoppingCartService;

import app.mapping.ApplicationDisplayBuilder;

import app.ui.FinderOverviewView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class FinderOverviewPresenter implements FinderOverviewScreenView {

    private final FinderOverviewView view;
    private final ConfigProvider settings;
    private final ShoppingCartService tracker;
    private final ApplicationDisplayBuilder categoryMapper;
    /**
     * Holds at most the single load from showCamera, which clears it before adding; onDestroy
     * disposes it for good.
     */
    private final CompositeDisposable subscriptions;


    @Inject
    public FinderOverviewPresenter(FinderOverviewView view, ConfigProvider settings, ShoppingCartService tracker, ApplicationDisplayBuilder categoryMapper) {
        this.view = view;
        this.settings = settings;
        this.tracker = tracker;
        this.categoryMapper = categoryMapper;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void showCamera() {
        // Built from the company config that is current when showCamera runs. Failures are only
        // printed, so the view gets no error state.
        subscriptions.clear();
        // The config is read on the calling thread when just is built; only the categoryMapper
        // step runs on the io scheduler. Clearing first means an older load cannot deliver its
        // list after a newer one.
        subscriptions.add(
                Observable.just(settings.getCurrentCompanyConfig())
                        .map(categoryMapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(view::showListItems, Throwable::printStackTrace));
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("Application", "Overview");
    }

    @Override
    public void onDestroy() {
        // Unlike clear, dispose makes later adds be disposed at once, so showCamera after
        // onDestroy shows nothing.
        subscriptions.dispose();
    }

    @Override
    public void showScanResult(DisplayItem item) {
        final String identifier1 = item.getIdentifier1();
        // Each known identifier maps to exactly one view call. Other values do nothing, and a null
        // identifier throws NullPointerException.
        switch (identifier1) {
            // Matching is exact and case-sensitive: "Glue" or " glue" makes no call.
            case "glue":
                view.showListEmpty();
                break;
            case "ear":
                view.clearList();
                break;
            case "wiper":
                view.showListLoading();
                break;
            case "dowel":
                view.hideListLoading();
                break;
        }
    }


}
