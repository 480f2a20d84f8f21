/*
 * Loads contract details, shows the first contract's items with a book or cancel button, and
 * switches that contract's status on request. Each trackScreen call starts a load: fetchContracts
 * maps the response into a Tuple of display items and the raw response. onContractsLoaded then
 * reads the first contract's status on the main thread and stores whether it is active. onStop
 * sends the opposite of that stored flag, and onStatusUpdated routes by the same flag before
 * calling trackScreen, which reloads and refreshes it. All requests share one CompositeDisposable,
 * which onDestroy disposes.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetContractDetailsResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.UpdateContractStatusResponse;

import app.mapping.ContractItemMapper;
import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.UserAccountService;
import app.remote.ContractService;
import app.remote.TipService;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.shop.Tuple;
import app.ui.ContractView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import java.util.List;
import javax.inject.Inject;

public class ContractsPresenter implements ViewLifecycle {

    private final ContractService contractUseCase;
    private final UserAccountService loginStore;
    private final ConfigProvider configStore;
    private final Analytics router;
    private final TipService tracker;
    private final ContractItemMapper mapper;
    private final ContractView view;
    private final CompositeDisposable subscriptions;

    /**
     * Set only by onContractsLoaded and false until the first load, so an onStop before any load
     * requests true.
     */
    private boolean isActive = false;

    @Inject
    public ContractsPresenter(
            ContractView view,
            ContractService contractUseCase,
            UserAccountService loginStore,
            ConfigProvider configStore,
            Analytics router,
            TipService tracker,
            ContractItemMapper mapper
    ) {
        this.view = view;
        this.contractUseCase = contractUseCase;
        this.loginStore = loginStore;
        this.configStore = configStore;
        this.router = router;
        this.tracker = tracker;
        this.mapper = mapper;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * Runs before observeOn switches to the main thread. Index 0 of the Tuple holds the mapped
     * items and index 1 the response, which is the layout onContractsLoaded reads back.
     */
    private Tuple fetchContracts(GetContractDetailsResponse response) throws Throwable {
        LoginResponse loginResponse = loginStore.getLoginResponse();
        ConfigResponse.CompanyConfig config = configStore.getCurrentCompanyConfig();

        return new Tuple(mapper.apply(response, loginResponse, config), response);
    }

    private void onContractsLoaded(Tuple data) throws Throwable {
        List items = (List) data.get(0);
        GetContractDetailsResponse response = (GetContractDetailsResponse) data.get(1);

        view.onContractOpen();

        // Only the first contract is read, so the response must hold at least one. NEW passes true
        // and true as the two flags of showContractItems; ACTIVE passes true and false with the
        // cancel title; any other status passes false and true with the book title.
        String contractStatus = response.getContracts().get(0).getStatus();
        boolean isNew = "NEW".equals(contractStatus);
        boolean isActive = "ACTIVE".equals(contractStatus);
        this.isActive = isActive;
        String buttonTitle = isActive ? Strings.getString("wuerthred_cancel") : Strings.getString("wuerthred_book");

        if (isActive) {
            view.onContractRefresh();
        } else {
            view.showContractEmpty();
        }

        view.showContractItems(
                items,
                response.getContracts().get(0).getBookingTip(),
                isNew || isActive,
                !isActive,
                buttonTitle
        );
    }

    private void onLoadError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.onContractOpen();
        view.showContractHint(
                Strings.getString("unknown_error_title"),
                Strings.getString("wuerthred_error_loading")
        );
    }

    private void onStatusUpdated(UpdateContractStatusResponse response) throws Throwable {
        // isActive still holds the status from before the update, because only a reload changes
        // it. A contract that was inactive leads to showEmptyCart, an active one to clearErrors.
        if (!isActive) {
            router.showEmptyCart();
        } else {
            router.clearErrors();
        }

        view.onContractClose();

        // trackScreen also reloads the contracts, which sets isActive to the new status.
        trackScreen();
    }

    private void onUpdateError(Throwable e) throws Throwable {
        // display error
        e.printStackTrace();
        view.onContractClose();
        view.showContractDetail(
                Strings.getString("unknown_error_title"),
                Strings.getString("wuerthred_error_update")
        );
    }

    private void loadContracts() {
        view.clearContracts();
        view.hideContracts();
        view.showContractTitle(Strings.getString("applications_garneto_please_wait"));

        this.subscriptions.add(
                this.contractUseCase
                        .fetchContractDetails()
                        .map(this::fetchContracts)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(MainThreadScheduler.getInstance())
                        .subscribe(
                                this::onContractsLoaded,
                                this::onLoadError
                        )
        );
    }

    @Override
    public void onStart() {
        tracker.markSeen("contracts");
    }

    @Override
    public void onStop() {
        view.showContractNote(Strings.getString("applications_garneto_please_wait"));

        // Requests the opposite of the loaded status: an active contract is sent false, any other
        // true.
        this.subscriptions.add(
                this.contractUseCase
                    .updateContractStatus(!isActive)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribe(this::onStatusUpdated, this::onUpdateError)
        );
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Uses the same refresh and empty calls that onContractsLoaded picks by status.
        if (visible) {
            view.onContractRefresh();
        } else {
            view.showContractEmpty();
        }
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
    }

    @Override
    public void trackScreen() {
        router.trackScreen("Contracts");
        // Each trackScreen call also clears the list and fetches the contracts again.
        loadContracts();
    }
}
