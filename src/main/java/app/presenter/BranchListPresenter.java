/*
 * Shows the branches of the current plant, combined with the search text, company config, checked
 * filter types and an optional branch filter into a tuple of display items and filter items.
 * initialize fetches the branch array once and starts the first load; toggling a filter rebuilds
 * the checked-type list and reloads from the same array, cancelling the previous load. Selecting a
 * branch while logged in requests a token login; otherwise the item is parked, and the next
 * trackScreen after onCartRefreshed replays the selection. The presenter registers as a session
 * cart listener in initialize and unregisters in onDestroy.
 */
package app.presenter;

import com.google.common.base.Optional;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchFilterItem;
import com.torlera.core.models.views.DisplayItem;

import io.reactivex.rxjava3.disposables.Disposable;

import app.mapping.BranchArrayMapper;
import app.mapping.FilteredBranchListMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.shop.CartListener;
import app.shop.MainThreadScheduler;
import app.shop.Localizer;
import app.shop.SessionState;
import app.shop.TokenLoginService;
import app.shop.Tuple;

import app.contracts.BranchRepository;
import app.contracts.SecureStorage;

import app.remote.UserAccountService;
import app.remote.ConfigProvider;
import app.remote.ShoppingCartService;

import app.ui.BranchFilterView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class BranchListPresenter implements BranchListView, CartListener {

    private final BranchRepository branchService;
    private final BranchFilterView view;
    private final ShoppingCartService tracker;
    private final ConfigProvider settings;
    private final UserAccountService session;
    private final TokenLoginService authenticator;
    private final FilteredBranchListMapper branchCombiner;
    private final BranchArrayMapper branchMapper;
    private final SecureStorage preferences;
    private final CompositeDisposable subscriptions;

    /**
     * Branch array from initialize, reused by every filter toggle.
     */
    private Branch[] branches;
    private Disposable branchSubscription;
    /**
     * Null until the first result arrives; onBranchesLoaded uses that to show the filter chips
     * only once, and the tooltip and toggle handlers index into it.
     */
    private List<BranchFilterItem> filterItems;
    /**
     * Branch selected while logged out, replayed by trackScreen once loginCompleted and
     * loginRequired are both true.
     */
    private DisplayItem pendingItem;
    private String searchText;
    private String branchFilter;
    private boolean loginCompleted;
    private boolean loginRequired;

    @Inject
    public BranchListPresenter(BranchRepository branchService, BranchFilterView view, ShoppingCartService tracker, ConfigProvider settings, UserAccountService session, TokenLoginService authenticator, FilteredBranchListMapper branchCombiner, BranchArrayMapper branchMapper, SecureStorage preferences) {
        this.branchService = branchService;
        this.view = view;
        this.tracker = tracker;
        this.settings = settings;
        this.session = session;
        this.authenticator = authenticator;
        this.branchCombiner = branchCombiner;
        this.branchMapper = branchMapper;
        this.preferences = preferences;
        this.subscriptions = new CompositeDisposable();
    }

    private void onBranchesLoaded(BranchFilterItem filter, Tuple result) throws Throwable {
        // Index 0 of the combiner's tuple holds the display items and index 1 the filter items.
        // firstLoad is read before filterItems is overwritten.
        final List<DisplayItem> items = (List<DisplayItem>) result.get(0);
        final boolean firstLoad = filterItems == null;
        filterItems = (List<BranchFilterItem>) result.get(1);
        view.showLoading();
        view.showBranches(items);
        if (items.isEmpty()) {
            view.showBranchTitle(Localizer.getString("branches_no_branches_found"));
        }
        if (filterItems.size() > 0 && firstLoad) {
            view.showBranchFilters(filterItems, Localizer.getString("branchlist_filter"));
        }

        // filter is null on the initial load and set only for a toggle, so only toggles are
        // tracked, with the checked state as "1" or "0" and the result count.
        if (filter != null) {
            tracker.showQuantityInfo(searchText, filter.getType(), filter.isChecked() ? "1" : "0", items.size());
        }
    }

    private void onBranchesError(Throwable ex) throws Throwable {
        ex.printStackTrace();
        view.showLoading();
        view.showBranchNote(Localizer.getString("unknown_error_title"), Localizer.getString("branchlist_error_unknown"));
    }

    private void showTooltip(int index, String tag) {
        view.showBranchStock(Localizer.getString(tag), 10000L, index);
    }

    private void loadBranches(Branch[] branches, List<String> filterString, BranchFilterItem filter) {
        // Each source is a single just value, so combineLatest invokes the combiner once and emits
        // one tuple. The branch filter is wrapped in a Guava Optional because RxJava does not
        // accept null items.
        branchSubscription = Observable.combineLatest(
                Observable.just(branches).map(branchMapper), Observable.just(searchText), Observable.just(settings.getCurrentCompanyConfig()), Observable.just(filterString), Observable.just(Optional.fromNullable(branchFilter)), branchCombiner)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(result -> onBranchesLoaded(filter, result), this::onBranchesError);

        // Kept separately so onBranchToggled can remove this load before starting the next.
        subscriptions.add(branchSubscription);
    }

    @Override
    public void onPause() {
        subscriptions.clear();
        view.clearBranchFilters();
        authenticator.dispose();
    }

    @Override
    public void onTooltipRequested(int index) {
        // Only the two listed filter types have a tooltip; any other type does nothing.
        switch (filterItems.get(index).getType()) {
            case "buybox":
                showTooltip(index, "buybox_tooltip_text");
                break;
            case "sylarix24":
                showTooltip(index, "sylarix24_tooltip_text");
                break;
        }
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
        SessionState.removeListener(this);
        authenticator.clearSubscriptions();
    }

    @Override
    public void initialize(String searchText, String branch, String[] types) {
        SessionState.addListener(this);
        view.hideLoading();
        branches = branchService.getBranches(true, SessionState.getPlantId2());
        this.searchText = searchText;
        branchFilter = branch;
        // With no branch array nothing is loaded and filterItems stays null.
        if (branches == null) return;
        List<String> filterString = new ArrayList<>();
        // A null types array becomes an empty list, so loadBranches always gets a non-null list.
        if (types != null) {
            filterString = Arrays.asList(types);
        }
        loadBranches(branches, filterString, null);
    }

    @Override
    public void onAllBranchesSelected(DisplayItem item) {
        view.showBranchDetail(item.getIdentifier1(), "all-branches");
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse oldCart, GetShoppingCartResponse newCart) {
        view.showCartDifference(oldCart, newCart);
    }

    @Override
    public void onCartCleared() {

    }

    @Override
    public void onBranchSelected(DisplayItem item) {
        // Logged in: any parked selection is dropped and the token login starts, with the buybox
        // shop mode when identifier2 is "buybox" and SYLARIX24 otherwise.
        if (session.isLoggedIn()) {
            this.loginRequired = false;
            this.loginCompleted = false;
            this.pendingItem = null;
            ShopMode shopMode = ShopMode.SYLARIX24;
            if ("buybox".equals(item.getIdentifier2())) {
                shopMode = ShopMode.BUYBOX_LOGIN_CREDENTIALS;
            }
            authenticator.requestLogin(item.getIdentifier1(), shopMode);
            return;
        }
        // Logged out: the item is parked until onCartRefreshed sets loginCompleted and trackScreen
        // replays it.
        this.loginRequired = true;
        this.loginCompleted = false;
        this.pendingItem = item;
        view.reloadBranches();
    }

    @Override
    public void onBranchToggled(int index) {

        final BranchFilterItem filter = filterItems.get(index);
        // The checked flag is flipped on the stored filter item before the checked types are
        // collected, so the new state is included.
        filter.setChecked(!filter.isChecked());
        view.showBranchLoading();
        view.hideLoading();

        List<String> filterString = new ArrayList<>();
        for (BranchFilterItem item : filterItems) {
            if (item.isChecked()) {
                filterString.add(item.getType());
            }
        }

        // remove also disposes the previous load, so a slower earlier result cannot overwrite this
        // one.
        subscriptions.remove(branchSubscription);

        loadBranches(branches, filterString, filter);
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("BranchList");
        // If the replayed selection finds the user logged in, it clears both flags, so the replay
        // happens once.
        if (loginCompleted && loginRequired) {
            onBranchSelected(pendingItem);
        }
    }

    @Override
    public void onCartRefreshed() {
        loginCompleted = true;
    }

    @Override
    public void showFirstTimeTooltip() {
        for (int i = 0; i < filterItems.size(); i++) {
            // The stored flag defaults to "0" when absent and is set to "1" before the tooltip
            // shows. The tooltip therefore appears once per storage, on the first matching filter
            // item.
            if ("sylarix24".equals(filterItems.get(i).getType()) && "0".equals(preferences.get("preferences_sylarix24_tooltip", "0"))) {
                preferences.put("preferences_sylarix24_tooltip", "1");
                showTooltip(i, "sylarix24_tooltip_text");
                return;
            }
        }
    }
}
