/*
 * Both login paths produce an Observable of the token string. requestLogin subscribes on the io
 * scheduler and delivers on the main thread scheduler, then shows the details on success or a
 * generic error on failure. Every subscription goes into one CompositeDisposable, and both dispose
 * and clearSubscriptions clear it.
 */
package app.shop;

import com.torlera.core.models.services.LoginRequest;

import javax.inject.Inject;

import app.contracts.DeviceInfo;
import app.presenter.ShopMode;
import app.remote.BuyBoxService;
import app.remote.OpenTokenApi;
import app.sylarix.ui.MainView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Logs in at a branch by token: loads the branch's open token, or for BUYBOX_LOGIN_CREDENTIALS
 * the user's login encrypted with the buy-box machine's key (signLoginRequest), and shows it on
 * the token screen.
 */
public class TokenLoginService {

    private final OpenTokenApi openTokenApi;
    private final BuyBoxService buyBoxService;
    private final MainView mainView;
    private final DeviceInfo deviceInfo;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Inject
    public TokenLoginService(OpenTokenApi openTokenApi, BuyBoxService buyBoxService, MainView mainView,
                             DeviceInfo deviceInfo) {
        this.openTokenApi = openTokenApi;
        this.buyBoxService = buyBoxService;
        this.mainView = mainView;
        this.deviceInfo = deviceInfo;
    }

    public void requestLogin(final String branchId, final ShopMode mode) {
        Observable<String> token;
        // The login request is built and signed inside map, so SessionState is read when the
        // credentials arrive, not when requestLogin is called.
        if (mode == ShopMode.BUYBOX_LOGIN_CREDENTIALS) {
            token = buyBoxService.getLoginCredentials(branchId)
                    .map(credentials -> buyBoxService.signLoginRequest(credentials.getKey(), loginRequest()));
        } else {
            token = openTokenApi.getOpenToken(branchId).map(response -> response.getToken());
        }
        // Keeping the subscription lets dispose or clearSubscriptions cancel it, so no callback
        // reaches mainView after that.
        subscriptions.add(token
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(value -> mainView.showDetails(value, branchId, mode), throwable -> {
                    // An error from either source, including one thrown inside map, ends here with
                    // the same unknown-error text.
                    throwable.printStackTrace();
                    mainView.showError(Localizer.getString("wuerthapp_error_unknown"));
                }));
    }

    /**
     * The signed-in user's login, as AuthService sends it.
     */
    private LoginRequest loginRequest() {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCustomerID(SessionState.getCustomerId());
        loginRequest.setUserID(SessionState.getCompanyCode());
        loginRequest.setPassword(SessionState.getUserName());
        loginRequest.setOs(deviceInfo.getPlatform().getName());
        return loginRequest;
    }

    /**
     * Drops a running request, for example when the screen pauses.
     */
    public void dispose() {
        // clear disposes the held subscriptions but leaves the container usable, so a later
        // requestLogin still runs. clearSubscriptions behaves the same way.
        subscriptions.clear();
    }

    public void clearSubscriptions() {
        subscriptions.clear();
    }
}
