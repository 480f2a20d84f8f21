/*
 * Presenter for a branch detail screen. It loads the branch detail through the use case, turns
 * taps on detail items into view actions (call, mail, contact card, route, calendar event), and
 * puts the token, login and scan-and-go items behind a login check. When the user is logged out,
 * the tapped item is kept in pendingScanItem and the view is asked to reload. Once onCartRefreshed
 * has set cartLoaded, the next showBranchTitle feeds that item back through showBranchItem. All Rx
 * subscriptions go into one CompositeDisposable that pause and destroy clear, and the SessionState
 * registration made in showBranchMessage is undone in onDestroy.
 */
package app.presenter;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.BranchDetailDisplayItem;

import java.text.MessageFormat;
import java.util.List;

import app.errors.NotAuthorizedException;

import app.shop.CartListener;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.SessionState;
import app.shop.TokenLoginService;

import app.cart.units.AuthorizationUseCase;
import app.cart.units.BranchDetailUseCase;

import app.contracts.BranchRepository;
import app.contracts.PermissionManager;

import app.remote.FendeMexService;
import app.remote.ShoppingCartService;
import app.remote.UserAccountService;

import app.ui.BranchDetailView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;
import javax.inject.Inject;

public class BranchDetailPresenter implements app.presenter.BranchDetailView, CartListener {
    private final BranchRepository branchService;
    private final BranchDetailView view;
    private final ShoppingCartService tracker;
    private final BranchDetailUseCase cartService;
    private final UserAccountService authService;
    private final TokenLoginService userDataStore;
    private final PermissionManager permissionChecker;
    private final FendeMexService loadingState;
    private final AuthorizationUseCase scanner;
    private final CompositeDisposable disposables;
    /**
     * Set true only when checkScanAllowed finds the user logged out. Together with cartLoaded, it
     * decides whether showBranchTitle replays pendingScanItem.
     */
    private boolean scanAllowed = false;
    /**
     * Reset to false by every checkScanAllowed call and set true only by onCartRefreshed, so a
     * replay needs a cart refresh that comes after the latest gated tap.
     */
    private boolean cartLoaded = false;
    /**
     * The gated item tapped while logged out. A later check that finds the user logged in sets it
     * back to null.
     */
    private BranchDetailDisplayItem.BranchDetailItem pendingScanItem = null;

    @Inject
    public BranchDetailPresenter(final BranchRepository branchService,
                                 final BranchDetailView view,
                                 final ShoppingCartService tracker,
                                 final BranchDetailUseCase cartService,
                                 final UserAccountService authService,
                                 final TokenLoginService userDataStore,
                                 final PermissionManager permissionChecker,
                                 final FendeMexService loadingState,
                                 AuthorizationUseCase scanner) {
        this.branchService = branchService;
        this.view = view;
        this.tracker = tracker;
        this.cartService = cartService;
        this.authService = authService;
        this.userDataStore = userDataStore;
        this.permissionChecker = permissionChecker;
        this.loadingState = loadingState;
        this.scanner = scanner;
        this.disposables = new CompositeDisposable();
    }


    /**
     * Appends one day to the text built so far: a newline only when header is non-empty, then the
     * day label, then each period as open and close time in pattern HH:mm. A null or empty list
     * gets the localized closed text instead. Example: header "", day "Mon", periods 08:00-12:00
     * and 13:00-17:00 give "Mon 08:00 - 12:00 13:00 - 17:00". Passing that back as header with
     * Tuesday closed adds a newline, "Tue " and the closed text.
     */
    private String formatOpeningHours(final String header, final String day,
                                      final List<Branch.OpeningPeriod> openings) {
        String hours = header;
        if (hours.length() > 0) {
            hours += "\n";
        }
        hours += day;

        if (openings != null && openings.size() > 0) {
            StringBuilder hoursBuilder = new StringBuilder(hours);
            for (Branch.OpeningPeriod o : openings) {
                hoursBuilder.append(" ");
                hoursBuilder.append(o.getOpen().toString("HH:mm"));
                hoursBuilder.append(" - ");
                hoursBuilder.append(o.getClose().toString("HH:mm"));
            }
            hours = hoursBuilder.toString();
        } else {
            hours += " " + Localizer.getString("branch_closed");
        }
        return hours;
    }

    // runs the callback if the user is logged in, otherwise remembers the item
    private void checkScanAllowed(final BranchDetailDisplayItem.BranchDetailItem item,
                                  final Callback successCb) {
        // check if user is logged in
        boolean loggedIn = authService.isLoggedIn();
        // scanAllowed ends up true only for a logged-out user, which marks that a deferred replay
        // is wanted.
        scanAllowed = !loggedIn;
        // cartLoaded is cleared so that only a cart refresh arriving after this tap can trigger
        // the replay in showBranchTitle.
        cartLoaded = false;

        if (loggedIn) {
            pendingScanItem = null;
            successCb.run();
        } else {
            // The item itself is kept, not the callback, so a replay goes through the same
            // DisplayType branch and this check again.
            pendingScanItem = item;
            view.reloadBranch();
        }
    }

    /**
     * Success handler of the authorization in loadCart. The Boolean is not inspected, so any
     * emitted value leads to the same view call.
     */
    private void onScanSuccess(Boolean result) throws Throwable {
        view.showBranchOpeningHours();
    }

    /**
     * Error handler of the authorization in loadCart. It runs on the main-thread scheduler because
     * of observeOn there, and both branches use the same heading key.
     */
    private void onScanError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();

        // NotAuthorizedException means the user may not use scan and go. Every other error shows the
        // generic message.
        if (throwable instanceof NotAuthorizedException) {
            // user not allowed to scan
            view.showLoginHint(Localizer.getString("mywuerth_error"),
                    Localizer.getString("scan_and_go_not_allowed_message"));
        } else {
            // any other error
            view.showLoginHint(Localizer.getString("mywuerth_error"),
                    Localizer.getString("wuerthapp_error_unknown"));
        }
    }

    /**
     * Target of the calendar permission request in showBranchEvent. When granted, it shows the
     * event exactly as the already-granted path there does. When denied, it shows an explanation
     * dialog whose OK action calls view.showBranchLoading.
     */
    private void onCalendarPermissionResult(BranchDetailDisplayItem.BranchDetailItem.BranchEvent event,
                                            Branch branch, boolean result) {
        if (result) {
            // The localized company_branch_name pattern receives the branch name as its first
            // argument.
            view.showBranchStock(event.getTitle(), event.getDescription(),
                    MessageFormat.format(
                            Localizer.getString("company_branch_name"),
                            branch.getBranch()), event.getStartMillis(),
                    event.getEndMillis());
        } else {
            view.showBranchDialog(
                    Localizer.getString("eventactivity_calendar_perm_expl_title"),
                    Localizer.getString(
                            "eventactivity_calendar_perm_expl_message"),
                    Localizer.getString("common_ok"), view::showBranchLoading);
        }
    }

    /**
     * This and openWithLoginCredentials both request a login for the branch and differ only in the
     * ShopMode passed.
     */
    private void openWithToken(final String branchId) {
        userDataStore.requestLogin(branchId, ShopMode.SYLARIX24);
    }

    private void openWithLoginCredentials(final String branchId) {
        userDataStore.requestLogin(branchId, ShopMode.BUYBOX_LOGIN_CREDENTIALS);
    }

    /**
     * clear disposes the tracked subscriptions but keeps the CompositeDisposable usable, so later
     * loads can still add to it.
     */
    @Override
    public void onPause2() {
        userDataStore.dispose();
        disposables.clear();
    }

    /**
     * Shows a please-wait message, then runs the authorization on the io scheduler and delivers
     * the result on the main thread. doFinally calls view.onLoginCancel after success, error or
     * disposal, so the wait state is closed on every path. The subscription is kept in disposables
     * so that pause or destroy cancel it.
     */
    void loadCart() {
        view.showLoginError(Localizer.getString("applications_garneto_please_wait"));
        final Disposable disposable = this.scanner.authorize()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .doFinally(view::onLoginCancel)
                .subscribe(this::onScanSuccess, this::onScanError);
        disposables.add(disposable);
    }

    /**
     * Undoes the SessionState registration made in showBranchMessage. userDataStore is cleared
     * here, whereas onPause2 disposes it.
     */
    @Override
    public void onDestroy() {
        SessionState.removeListener(this);
        userDataStore.clearSubscriptions();
        disposables.clear();
    }

    /**
     * Shows the event at once when calendar permission is already held; otherwise it requests
     * permission and hands the answer to onCalendarPermissionResult. The branch is looked up
     * before the check so that the lambda can capture it.
     */
    @Override
    public void showBranchEvent(final BranchDetailDisplayItem.BranchDetailItem.BranchEvent event,
                                final String branchId) {

        Branch branch = branchService.getBranch(branchId);

        if (permissionChecker.hasPermission(PermissionManager.Permission.CALENDAR)) {
            view.showBranchStock(event.getTitle(), event.getDescription(),
                    MessageFormat.format(
                            Localizer.getString("company_branch_name"),
                            branch.getBranch()), event.getStartMillis(),
                    event.getEndMillis());
        } else {
            permissionChecker
                    .requestPermission(
                            Localizer.getString("eventactivity_calendar_perm_expl_message"),
                            PermissionManager.Permission.CALENDAR,
                            (result) -> {
                                onCalendarPermissionResult(event, branch, result);
                            });
        }
    }

    @Override
    public void onCartChanged(GetShoppingCartResponse cart, GetShoppingCartResponse oldCart) {
        // Passes both the new and the previous cart to the view so it can present the difference.
        view.showBranchCartDiff(cart, oldCart);
    }

    @Override
    public void onCartCleared() {

    }

    /**
     * Dispatches on item type. Type 0 reads a DisplayType from identifier1, type 2 shows the
     * branch address, and any other type does nothing. DisplayType.valueOf throws
     * IllegalArgumentException when identifier1 is not a constant name. Phone, mail, contact and
     * route are tracked through tracker.showDialog before the view call.
     */
    @Override
    public void showBranchItem(final BranchDetailDisplayItem.BranchDetailItem item, final String branchId) {
        if (item.getType() == 0) {
            BranchDetailDisplayItem.DisplayType displayType =
                    BranchDetailDisplayItem.DisplayType.valueOf(item.getDisplayItem().getIdentifier1());

            if (displayType == BranchDetailDisplayItem.DisplayType.PHONE) {
                tracker.showDialog("phone", branchId);
                view.showBranchNote(item.getDisplayItem().getIdentifier2());
            } else if (displayType == BranchDetailDisplayItem.DisplayType.MAIL) {
                tracker.showDialog("email", branchId);
                view.showBranchName(item.getDisplayItem().getIdentifier2());
            } else if (displayType == BranchDetailDisplayItem.DisplayType.ADD_TO_CONTACT) {
                Branch branch = branchService.getBranch(branchId);

                // Starts empty so the Monday line gets no leading newline. Each following day,
                // Monday through Sunday, is appended on its own line by formatOpeningHours.
                String hours = "";
                Branch.Openings openings = branch.getOpeningsAsObject();

                hours = this.formatOpeningHours(hours,
                        Localizer.getString("branch_single_monday"),
                        openings.getMonday().getOpenings());
                hours = this.formatOpeningHours(hours,
                        Localizer.getString("branch_single_tuesday"),
                        openings.getTuesday().getOpenings());
                hours = this.formatOpeningHours(hours,
                        Localizer.getString("branch_single_wednesday"),
                        openings.getWednesday().getOpenings());
                hours = this.formatOpeningHours(hours,
                        Localizer.getString("branch_single_thursday"),
                        openings.getThursday().getOpenings());
                hours = this.formatOpeningHours(hours,
                        Localizer.getString("branch_single_friday"),
                        openings.getFriday().getOpenings());
                hours = this.formatOpeningHours(hours,
                        Localizer.getString("branch_single_saturday"),
                        openings.getSaturday().getOpenings());
                hours = this.formatOpeningHours(hours,
                        Localizer.getString("branch_single_sunday"),
                        openings.getSunday().getOpenings());

                tracker.showDialog("add-to-contacts", branchId);
                view.showBranchContact(Localizer.getString("app_name"),
                        branch.getBranch(), branch.getPhone(), branch.getEmail(),
                        branch.getAddress(), branch.getZip(),
                        branch.getLocation(), hours);
            } else if (displayType == BranchDetailDisplayItem.DisplayType.ROUTE) {
                Branch branch = branchService.getBranch(branchId);
                tracker.showDialog("navigation", branchId);
                tracker.removeItem(7);
                view.showBranchMap(branch.getLatitude(),
                        branch.getLongitude(), branch.getAddress(), branch.getZip(),
                        branch.getLocation());
            } else if (displayType == BranchDetailDisplayItem.DisplayType.OPEN_TOKEN) {
                // The three gated types share checkScanAllowed and differ only in the action run
                // when the user is logged in.
                checkScanAllowed(item, () -> openWithToken(branchId));
            } else if (displayType == BranchDetailDisplayItem.DisplayType.LOGIN_TOKEN) {
                checkScanAllowed(item,
                        () -> openWithLoginCredentials(branchId));
            } else if (displayType == BranchDetailDisplayItem.DisplayType.SCAN_AND_GO) {
                checkScanAllowed(item, this::loadCart);
            }
        } else if (item.getType() == 2) {
            view.showBranchAddress(branchId);
        }
    }

    /**
     * Tracks the screen, then replays the kept item if the user was logged out at tap time and a
     * cart refresh has happened since.
     */
    @Override
    public void showBranchTitle(final String branchId) {
        tracker.applyCoupons("BranchDetail", branchId);
        if (scanAllowed && cartLoaded) {
            // The kept item is always one of the three gated types. Replaying it runs
            // checkScanAllowed again, which resets cartLoaded, so one cart refresh allows at most
            // one replay.
            showBranchItem(this.pendingScanItem, branchId);
        }
    }

    /**
     * Starts the screen. It registers this presenter with SessionState and tracks the view. It
     * then loads the branch detail on io and passes it to view.showBranchHeader on the main
     * thread. Errors are only printed, and doFinally calls view.showLoading when the load ends or
     * is disposed.
     */
    @Override
    public void showBranchMessage(final String branchId, final String title) {
        SessionState.addListener(this);

        tracker.showNote(branchId, title);
        view.hideLoading();

        loadingState.trackStoreInfo();
        final Disposable disposable = cartService.loadBranchDetail(branchId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .doFinally(view::showLoading)
                .subscribe(view::showBranchHeader,
                        Throwable::printStackTrace);
        disposables.add(disposable);
    }

    // callback if cart was loaded
    @Override
    public void onCartRefreshed() {
        // This is the only place that sets cartLoaded; checkScanAllowed resets it.
        cartLoaded = true;
    }

    /**
     * Action that checkScanAllowed runs when the user is logged in. The lambdas and the loadCart
     * reference in showBranchItem supply it.
     */
    interface Callback {
        void run();
    }
}
