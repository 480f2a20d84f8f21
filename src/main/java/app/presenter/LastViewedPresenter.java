/*
 * Presents the locally stored last-viewed models as a list. onStart sets the title and reads every
 * stored model from LastViewedStore. It then either maps them into DisplayItems for the view or
 * shows a note when there are none. Selecting an item forwards the item's two identifiers to the
 * view and records an analytics event.
 */
package app.presenter;

import com.torlera.core.models.database.LastViewedModel;
import com.torlera.core.models.views.DisplayItem;

import app.mapping.LastViewedDisplayMapper;

import java.util.List;

import app.shop.Localizer;

import app.contracts.LastViewedStore;

import app.remote.Analytics;

import app.ui.DisplayItemListView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import javax.inject.Inject;

public class LastViewedPresenter implements LastViewedListView {
    private final LastViewedStore lastViewedRepository;
    private final LastViewedDisplayMapper itemMapper;
    private final DisplayItemListView view;
    private final Analytics tracker;
    private final CompositeDisposable disposables;

    @Inject
    public LastViewedPresenter(DisplayItemListView view, LastViewedStore lastViewedRepository,
                               Analytics tracker,
                               LastViewedDisplayMapper itemMapper) {
        this.view = view;
        this.lastViewedRepository = lastViewedRepository;
        this.tracker = tracker;
        this.itemMapper = itemMapper;

        disposables = new CompositeDisposable();
    }

    @Override
    public void onStart() {
        view.showTitle(Localizer.getString("productsearch_tab_lastviewed"));

        // Read synchronously on the calling thread, with no Rx scheduling, so the list reflects
        // the store as it is at each onStart.
        LastViewedModel[] lastViewedModels = lastViewedRepository.getAll();

        if (lastViewedModels.length > 0) {
            List<DisplayItem> displayItems = itemMapper.apply(lastViewedModels);
            view.showListEntries(displayItems);
        } else {
            view.showListNote(Localizer.getString("no_last_viewed_models"));
        }
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("LastViewedModels");
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void onItemSelected(DisplayItem displayItem) {
        // Both identifiers go to the view unchanged, and the tracked selection label is the fixed
        // string "model" for every item.
        view.showListTitle(displayItem.getIdentifier1(), displayItem.getIdentifier2());
        tracker.trackSelection("model");
    }
}
