/*
 * Builds same-day delivery combinations from branch article data passed in as JSON. It loads stock
 * data once per distinct article number, pairs each branch with its articles and the full stock
 * list, and maps each result to a display item off the main thread. The list is then shown on the
 * main thread, or an error message if any step fails. selectCombination stores the chosen plant as
 * the checkout branch. onStop cancels running loads and onDestroy ends the presenter's
 * subscriptions.
 */
package app.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlera.core.models.services.BranchStockResponse;
import com.torlera.core.models.services.GetSameDayDeliveryBranchDataResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.SameDayCombinationDisplayItem;

import app.mapping.SameDayCombinationMapper;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.Tuple;

import app.contracts.BranchRepository;
import app.contracts.Preferences;

import app.remote.Analytics;
import app.remote.ProductDataService;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class SameDayPresenter implements SameDayCombinationView {

    private final app.ui.SameDayCombinationView view;
    private final BranchRepository branchService;
    private final ProductDataService stockService;
    /**
     * Applied as a function inside the load pipeline; it turns each enriched branch tuple into one
     * display item.
     */
    private final SameDayCombinationMapper garneto;
    private final Preferences preferences;
    private final Analytics analytics;
    /**
     * Overwritten from the time JSON on every loadCombinations call.
     */
    private GetSameDayDeliveryBranchDataResponse.Timeframe timeframe;
    /**
     * clear() in onStop cancels running loads but leaves the container usable. dispose() in
     * onDestroy also disposes anything added afterwards.
     */
    private final CompositeDisposable disposables;

    @Inject
    public SameDayPresenter(app.ui.SameDayCombinationView view, BranchRepository branchService, ProductDataService stockService, SameDayCombinationMapper garneto, Preferences preferences, Analytics analytics) {
        this.view = view;
        this.branchService = branchService;
        this.stockService = stockService;
        this.garneto = garneto;
        this.preferences = preferences;
        this.analytics = analytics;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
    }

    @Override
    public void onStop() {
        this.disposables.clear();
    }

    @Override
    public void loadCombinations(String branchData, String time) {
        this.view.hideSameDay();
        this.view.showSameDayEmpty();

        this.view.showSameDayTitle(Localizer.getString("applications_garneto_please_wait"));

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type so Gson builds a LinkedHashMap,
        // which keeps branches in JSON key order.
        Type branchType = new TypeToken<LinkedHashMap<String, List<BranchStockResponse.Article>>>() {}.getType();

        LinkedHashMap<String, List<BranchStockResponse.Article>> combinedBranches = gson.fromJson(branchData, branchType);

        Type timeType = new TypeToken<GetSameDayDeliveryBranchDataResponse.Timeframe>() {}.getType();
        this.timeframe = gson.fromJson(time, timeType);

        // load the stock of every article, then pair each branch with its articles and the loaded stock
        disposables.add(Observable.just(combinedBranches)
                .flatMapIterable(SameDayPresenter::collectArticleNumbers)
                .flatMap(this::loadBranchStock)
                .toList()
                .toObservable()
                .flatMap(branchStockResponse -> mapBranches(combinedBranches, branchStockResponse))
                .map(this::enrichBranch)
                .map(garneto)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::showBranches, this::showLoadError));
    }

    /**
     * A HashSet means each article is requested once. For example, A:[1,2] and B:[2,3] give
     * {1,2,3}, so three requests are made. An empty map leads to an empty list reaching
     * showBranches.
     */
    private static Iterable<String> collectArticleNumbers(LinkedHashMap<String, List<BranchStockResponse.Article>> combinedBranches) throws Throwable {
        Set<String> articlesNumbers = new HashSet<>();
        for (Map.Entry<String, List<BranchStockResponse.Article>> branchStock : combinedBranches.entrySet()) {
            for (BranchStockResponse.Article article : branchStock.getValue()) {
                articlesNumbers.add(article.getNumber());
            }
        }
        return articlesNumbers;
    }

    private Observable<GetSingleProductDataResponse> loadBranchStock(String articleNumber) throws Throwable {
        return this.stockService.getSingleProductDataExtended(articleNumber);
    }

    /**
     * Each map entry becomes a (branch entry, stock list) tuple.
     */
    private static Observable<Tuple> mapBranches(LinkedHashMap<String, List<BranchStockResponse.Article>> combinedBranches, List articles) throws Throwable {
        return Observable.fromIterable(combinedBranches.entrySet()).map(article -> createBranchEntry(articles, article));
    }

    private static Tuple createBranchEntry(List list, Map.Entry article) throws Throwable {
        return new Tuple(article, list);
    }

    /**
     * Reshapes (entry, stock list) into (branch looked up by key, that branch's articles, stock
     * list).
     */
    private Tuple enrichBranch(Tuple tuple) throws Throwable {
        Map.Entry<String, List<BranchStockResponse.Article>> entry = (Map.Entry<String, List<BranchStockResponse.Article>>) tuple.get(0);

        List inventory = (List) tuple.get(1);

        return new Tuple(this.branchService.getBranch(entry.getKey()), entry.getValue(), inventory);
    }

    private void showBranches(List branches) throws Throwable {
        this.view.onSameDaySelected();
        this.view.showSameDayCombinations(branches);
    }

    /**
     * A failure in any stock request, branch lookup or mapping ends the whole stream here, so no
     * partial list is shown.
     */
    private void showLoadError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        this.view.onSameDaySelected();
        String heading = Localizer.getString("dashboard_loading_error_heading");
        String message = Localizer.getString("sameday_combinations_error");
        this.view.showSameDayPrice(heading, message);
    }

    @Override
    public void selectCombination(SameDayCombinationDisplayItem displayItem) {
        Gson gson = new Gson();

        String plant = displayItem.getPlant();

        // Set selected branch
        this.preferences.put("preferences_checkout_branch", plant);

        // The view is told to refresh once the plant has been stored as the checkout branch.
        this.view.onSameDayRefresh();
    }

    @Override
    public void trackScreen() {
        this.analytics.trackScreen("SameDay");
    }
}
