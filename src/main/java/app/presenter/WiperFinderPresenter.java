/*
 * Drives a step-by-step wiper lookup. showDetails stores the four criteria and asks the api for
 * the list of the most specific level that has a value, checking build date, then type, then
 * model, then manufacturer, and falls back to all suggestions; each branch has its own mapper and
 * callbacks. showItem reads the selected item's identifier2 tag and asks the view for the next
 * level. It fills one more criterion from identifier1 and takes the rest from the fields set by
 * the last showDetails. Subscriptions are cleared in onStop and disposed in onDestroy.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

import app.mapping.BuildDateMapper;
import app.mapping.ManufacturerMapper;
import app.mapping.ModelListMapper;
import app.mapping.WiperListMapper;
import app.mapping.WiperTypeMapper;

import app.remote.WiperApi;
import app.remote.ShoppingCartService;

import app.shop.Localizer;
import app.shop.MainThreadScheduler;

import app.ui.WiperFinderListView;

import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class WiperFinderPresenter implements WiperFinderView {

    private final WiperApi searchService;
    private final WiperFinderListView view;
    private final ShoppingCartService tracker;
    private final CompositeDisposable subscriptions;
    private final ManufacturerMapper allProductsMapper;
    private final ModelListMapper manufacturerMapper;
    private final BuildDateMapper modelMapper;
    private final WiperTypeMapper typeMapper;
    private final WiperListMapper buildDateMapper;

    /**
     * Criteria of the last showDetails call; showItem reads them when building the next step.
     */
    private String manufacturer;
    private String model;
    private String type;
    private String buildDate;

    @Inject
    public WiperFinderPresenter(WiperApi searchService, WiperFinderListView view, ShoppingCartService tracker) {
        this.manufacturer = null;
        this.model = null;
        this.type = null;
        this.buildDate = null;

        this.searchService = searchService;
        this.view = view;
        this.tracker = tracker;

        this.subscriptions = new CompositeDisposable();
        // The mappers are built here rather than injected; each is used by exactly one branch of
        // showDetails.
        this.allProductsMapper = new ManufacturerMapper();
        this.manufacturerMapper = new ModelListMapper();
        this.modelMapper = new BuildDateMapper();
        this.typeMapper = new WiperTypeMapper();
        this.buildDateMapper = new WiperListMapper();
    }

    /**
     * All five result handlers clear the view before showing the new items, and all five error
     * handlers only show the generic error note.
     */
    private void onBuildDateResults(List items) throws Throwable {
        view.showBasketEmpty();
        view.showBasketItems(items);
    }

    private void onBuildDateError(Throwable ex) throws Throwable {
        view.showBasketNote(Localizer.getString("wuerthapp_error_unknown"));
    }

    private void onTypeResults(List items) throws Throwable {
        view.showBasketEmpty();
        view.showBasketItems(items);
    }

    private void onTypeError(Throwable ex) throws Throwable {
        view.showBasketNote(Localizer.getString("wuerthapp_error_unknown"));
    }

    private void onModelResults(List items) throws Throwable {
        view.showBasketEmpty();
        view.showBasketItems(items);
    }

    private void onModelError(Throwable ex) throws Throwable {
        view.showBasketNote(Localizer.getString("wuerthapp_error_unknown"));
    }

    private void onManufacturerResults(List items) throws Throwable {
        view.showBasketEmpty();
        view.showBasketItems(items);
    }

    private void onManufacturerError(Throwable ex) throws Throwable {
        view.showBasketNote(Localizer.getString("wuerthapp_error_unknown"));
    }

    private void onAllResults(List items) throws Throwable {
        view.showBasketEmpty();
        view.showBasketItems(items);
    }

    private void onAllError(Throwable ex) throws Throwable {
        view.showBasketNote(Localizer.getString("wuerthapp_error_unknown"));
    }

    @Override
    public void onStop() {
        // clear allows new requests later; dispose in onDestroy does not.
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
    }

    @Override
    public void showDetails(String manufacturer, String model, String type, String buildDate) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.type = type;
        this.buildDate = buildDate;

        // The list is hidden before the request; the result or error callback then updates the
        // view.
        view.hideBasket();

        // Only the most specific non-null criterion picks the call. With manufacturer "M", model
        // "X" and the rest null, getWiperSuggestionsForPair("M", "X") runs and modelMapper maps
        // the result.
        if (buildDate != null) {
            subscriptions.add(
                    searchService.getWiperModels(manufacturer, model, type, buildDate)
                            .map(buildDateMapper)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getInstance())
                            .subscribe(this::onBuildDateResults, this::onBuildDateError));
        } else if (type != null) {
            subscriptions.add(
                    searchService.getWiperSuggestionsFiltered(manufacturer, model, type)
                            .map(typeMapper)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getInstance())
                            .subscribe(this::onTypeResults, this::onTypeError));
        } else if (model != null) {
            subscriptions.add(
                    searchService.getWiperSuggestionsForPair(manufacturer, model)
                            .map(modelMapper)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getInstance())
                            .subscribe(this::onModelResults, this::onModelError));
        } else if (manufacturer != null) {
            subscriptions.add(
                    searchService.getWiperSuggestions(manufacturer)
                            .map(manufacturerMapper)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getInstance())
                            .subscribe(this::onManufacturerResults, this::onManufacturerError));
        } else {
            // With all four criteria null, every suggestion is requested.
            subscriptions.add(
                    searchService.getAllWiperSuggestions()
                            .map(allProductsMapper)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getInstance())
                            .subscribe(this::onAllResults, this::onAllError));
        }
    }

    @Override
    public void showItem(DisplayItem displayItem) {
        // Tags not listed here leave the view unchanged.
        switch (displayItem.getIdentifier2()) {
            case "BUILDDATE":
                // A BUILDDATE item puts its identifier1 in the third argument with null after it,
                // while a TYPE item keeps the stored type and adds identifier1 as the fourth.
                view.showBasketDetail(manufacturer, model, displayItem.getIdentifier1(), null);
                break;

            case "TYPE":
                view.showBasketDetail(manufacturer, model, type, displayItem.getIdentifier1());
                break;

            case "MODEL":
                // Choosing a model or a manufacturer nulls the criteria after it, so a showDetails
                // with these values takes the branch for that level.
                view.showBasketDetail(manufacturer, displayItem.getIdentifier1(), null, null);
                break;

            case "MANUFACTURER":
                view.showBasketDetail(displayItem.getIdentifier1(), null, null, null);
                break;

            case "PRODUCT":
                // A PRODUCT item ends the drill-down: it is tracked as "product" and its
                // identifier1 goes to showBasketWarning.
                tracker.showTitle("product");
                view.showBasketWarning(displayItem.getIdentifier1());
                break;
        }
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("Application", "WiperFinder");
    }
}
