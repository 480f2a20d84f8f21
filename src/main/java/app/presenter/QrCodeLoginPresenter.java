/*
 * Runs a QR-code login dialog. When the user is already logged in, showOrderNumber authenticates
 * the scanned data at once. Otherwise it sets the WANTS_TO_LOGIN flag and refreshes the dialog.
 * showStatus later authenticates only if the user is then logged in and that flag is consumed.
 * authenticateWithQr shows a loading title, waits for both the service result and a minimum time,
 * shows the success message, waits again and dismisses the dialog.
 */
package app.presenter;

import com.torlera.core.models.services.AuthenticateUserQRResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import app.shop.FlagStore;
import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.Analytics;
import app.remote.UserAccountService;

import app.ui.DialogView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class QrCodeLoginPresenter implements QrCodeLoginView {

    private final DialogView view;
    private final Analytics analytics;
    private final UserAccountService authService;
    private final FlagStore preferences;
    private final CompositeDisposable disposables;

    /**
     * Used twice: as the minimum wait before the result and as the pause after the success
     * message. With 1000, the dialog closes no sooner than about 2000 ms after the request starts.
     */
    int timeoutMillis = 1000;

    @Inject
    public QrCodeLoginPresenter(DialogView view, Analytics analytics,
                                UserAccountService authService, FlagStore preferences) {
        this.view = view;
        this.analytics = analytics;
        this.authService = authService;
        this.preferences = preferences;
        this.disposables = new CompositeDisposable();
    }

    private void onLoginSuccess(AuthenticateUserQRResponse response) throws Throwable {
        view.dismiss();
    }

    private void onLoginError(Throwable error) throws Throwable {
        error.printStackTrace();
        view.showDialogAction(Strings.getString("wuerthapp_error_unknown"));
    }

    /**
     * Runs on the main thread after the first observeOn; it tracks the login, shows the success
     * text and passes the response on to the delay.
     */
    private AuthenticateUserQRResponse finishLogin(AuthenticateUserQRResponse response) throws Throwable {
        analytics.trackQrCodeLogin();
        view.showDialogMessage(Strings.getString("STR_Login_Succeed_Title"));
        return response;
    }

    @Override
    public void onPause2() {
        // clear() stops a login in progress but keeps the composite usable; onDestroy's dispose()
        // does not.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void showOrderNumber(String orderNumber) {
        if (authService.isLoggedIn()) {
            authenticateWithQr(orderNumber);
        } else {
            // Records the wish to log in so that showStatus can continue the QR login after the
            // user has signed in.
            preferences.setFlag("WANTS_TO_LOGIN");
            view.refreshDialog();
        }
    }

    @Override
    public void close() {
        // Fills the dialog with a fixed first value, the QR login title and description, and the
        // login-now button text.
        view.showDialogButtons("sylarix_qr_code",
                Strings.getString("qr_code_login_title"),
                Strings.getString("qr_code_login_description"),
                Strings.getString("login_now"));
    }

    @Override
    public void showStatus(String qrCodeData) {
        analytics.trackScreen("QRCodeLogin");
        // Because of the short-circuit, the flag is consumed only when the user is logged in.
        if (authService.isLoggedIn() && preferences.consumeFlag("WANTS_TO_LOGIN", true)) {
            authenticateWithQr(qrCodeData);
        }
    }

    void authenticateWithQr(String qrCodeData) {
        // The loading title is shown before the request is subscribed, so it appears right away.
        view.showDialogTitle(Strings.getString("login_loading"));

        // Combined with a timer so the result is not delivered before timeoutMillis has passed
        disposables.add(Observable.zip(authService.authenticateQrCode(qrCodeData),
                        Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS),
                        (response, timeout) -> passThrough(response, timeout))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .map(response -> finishLogin(response))
                .delay(timeoutMillis, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(response -> onLoginSuccess(response), error -> onLoginError(error)));
    }

    /**
     * Combiner for the zip: the timer value is dropped, so the zip emits the service response once
     * both sources have emitted, and a service error passes through without waiting for the timer.
     */
    private static AuthenticateUserQRResponse passThrough(AuthenticateUserQRResponse response, Long unused) throws Throwable {
        return response;
    }
}
