package app.shop;

import com.google.gson.Gson;

import javax.inject.Inject;

import app.presenter.ShopMode;
import app.remote.BuyBoxService;
import app.remote.OpenTokenApi;
import app.sylarix.ui.MainView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Logs in at a branch by token: loads the branch's open token, or for BUYBOX_LOGIN_CREDENTIALS
 * its login credentials, and shows it on the token screen.
 */
public class TokenLoginService {

    private final OpenTokenApi openTokenApi;
    private final BuyBoxService buyBoxService;
    private final MainView mainView;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Inject
    public TokenLoginService(OpenTokenApi openTokenApi, BuyBoxService buyBoxService, MainView mainView) {
        this.openTokenApi = openTokenApi;
        this.buyBoxService = buyBoxService;
        this.mainView = mainView;
    }

    public void requestLogin(final String branchId, final ShopMode mode) {
        Observable<String> token;
        if (mode == ShopMode.BUYBOX_LOGIN_CREDENTIALS) {
            token = buyBoxService.getLoginCredentials(branchId).map(credentials -> new Gson().toJson(credentials));
        } else {
            token = openTokenApi.getOpenToken(branchId).map(response -> response.getToken());
        }
        subscriptions.add(token
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(value -> mainView.showDetails(value, branchId, mode), throwable -> {
                    throwable.printStackTrace();
                    mainView.showError(Localizer.getString("wuerthapp_error_unknown"));
                }));
    }

    /**
     * Drops a running request, for example when the screen pauses.
     */
    public void dispose() {
        subscriptions.clear();
    }

    public void clearSubscriptions() {
        subscriptions.clear();
    }
}
