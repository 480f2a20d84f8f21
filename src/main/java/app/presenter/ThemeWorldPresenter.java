/*
 * Shows an application world's header, then loads its theme worlds, maps them through
 * ThemeWorldMapper and displays them. A category's detail opens only when the category has an
 * identifier. The selected world id is kept for screen tracking, and subscriptions are cleared on
 * pause and destroy.
 */
package app.presenter;

import com.torlera.core.models.views.ApplicationWorldDisplayItem;
import com.torlera.core.models.views.ThemeWorldDisplayItem;

import app.mapping.ThemeWorldMapper;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.WorldApi;
import app.remote.Analytics;



import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import javax.inject.Inject;

public class ThemeWorldPresenter implements ThemeWorldView {

    private final WorldApi repository;
    private final Analytics tracker;
    private final app.ui.ThemeWorldView view;
    private final CompositeDisposable disposables;
    private final ThemeWorldMapper mapper;

    private String selectedAppWorldId;

    @Inject
    public ThemeWorldPresenter(
            WorldApi repository,
            Analytics tracker,
            app.ui.ThemeWorldView view,
            ThemeWorldMapper mapper) {

        this.repository = repository;
        this.tracker = tracker;
        this.view = view;
        this.mapper = mapper;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void showApplicationWorld(ApplicationWorldDisplayItem item) {
        // Stored before loading so trackScreen reports this world; before any call it reports
        // null.
        selectedAppWorldId = item.getAppWorldID();
        view.showThemeLink(item.getTitle(), item.getDescription(), item.getImageUrl());

        disposables.add(repository.getThemeWorlds(item.getAppWorldID())
                .map(mapper)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(view::showThemeWorlds, this::onLoadError));
    }

    /**
     * The throwable is not logged; the view only gets a generic heading and message.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        view.showThemeWorld(
                Strings.getString("dashboard_loading_error_heading"),
                Strings.getString("wuerthapp_error_unknown"));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("ThemeWorld", selectedAppWorldId);
    }

    @Override
    public void showCategory(ThemeWorldDisplayItem.CategoryDisplayItem item) {
        // An empty identifier skips both tracking and navigation; a null one makes length() throw.
        if(item.getIdentifier().length() > 0) {
            tracker.trackGoal("model");
            // The first argument is always empty and the third is fixed at "CS003".
            view.showThemeDetail("", item.getIdentifier(), "CS003");
        }
    }
}
