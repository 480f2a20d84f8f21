package app.presenter;

import com.torlera.core.models.services.AuthenticateUserQRResponse;

import eg.c_2;

import java.util.concurrent.TimeUnit;

import app.shop.FlagStore;
import app.shop.MainThreadScheduler;
import shop.Strings;

import remote.Analytics;
import app.remote.UserAccountService;

import app.ui.DialogView;

/**
 * Presenter for the QR code login dialog. A user who is not logged in is sent to login first, with
 * a flag set so authentication can resume afterwards.
 */
public class QrCodeLoginPresenter implements FendeMexView {

    private final DialogView view;
    private final Analytics analytics;
    private final UserAccountService authService;
    private final FlagStore preferences;
    private final fg.a_2 disposables;

    /**
     * Milliseconds, passed to both j0 and s in authenticateWithQr, so a change affects both.
     */
    int timeoutMillis = 1000;

    public QrCodeLoginPresenter(DialogView view, Analytics analytics,
                                UserAccountService authService, FlagStore preferences) {
        this.view = view;
        this.analytics = analytics;
        this.authService = authService;
        this.preferences = preferences;
        this.disposables = new fg.a_2();
    }

    private void onLoginSuccess(AuthenticateUserQRResponse response) throws Throwable {
        view.dismiss();
    }

    private void onLoginError(Throwable error) throws Throwable {
        error.printStackTrace();
        view.showDialogAction(Strings.getString("wuerthapp_error_unknown"));
    }

    /**
     * Tracks the login and shows the success text before onLoginSuccess dismisses the dialog. The
     * response is returned unchanged.
     */
    private AuthenticateUserQRResponse finishLogin(AuthenticateUserQRResponse response) throws Throwable {
        analytics.trackQrCodeLogin();
        view.showDialogMessage(Strings.getString("STR_Login_Succeed_Title"));
        return response;
    }

    @Override
    public void onPause2() {
        disposables.e();
    }

    @Override
    public void onDestroy() {
        disposables.a();
    }

    @Override
    public void showOrderNumber(String orderNumber) {
        // When logged in, orderNumber is passed straight on as the QR data.
        if (authService.isLoggedIn()) {
            authenticateWithQr(orderNumber);
        } else {
            preferences.setFlag("WANTS_TO_LOGIN");
            view.showLogin();
        }
    }

    @Override
    public void close() {
        view.showDialogButtons("sylarix_qr_code",
                Strings.getString("qr_code_login_title"),
                Strings.getString("qr_code_login_description"),
                Strings.getString("login_now"));
    }

    @Override
    public void showStatus(String qrCodeData) {
        analytics.trackScreen("QRCodeLogin");
        // Resumes only when logged in and the flag set in showOrderNumber reads true.
        if (authService.isLoggedIn() && preferences.readFlag("WANTS_TO_LOGIN", true)) {
            authenticateWithQr(qrCodeData);
        }
    }

    void authenticateWithQr(String qrCodeData) {
        view.showDialogTitle(Strings.getString("login_loading"));

        // Combined with a timer so the result is not delivered before timeoutMillis has passed
        disposables.c(c_2.o0(authService.authenticateQrCode(qrCodeData),
                        c_2.j0(timeoutMillis, TimeUnit.MILLISECONDS),
                        (response, timeout) -> passThrough(response, timeout))
                .f0(ug.a_2.b())
                .P(MainThreadScheduler.getInstance())
                .N(response -> finishLogin(response))
                .s(timeoutMillis, TimeUnit.MILLISECONDS)
                .P(MainThreadScheduler.getInstance())
                .c0(response -> onLoginSuccess(response), error -> onLoginError(error)));
    }

    /**
     * The timer value is dropped; only the authentication response is passed on.
     */
    private static AuthenticateUserQRResponse passThrough(AuthenticateUserQRResponse response, Long unused) throws Throwable {
        return response;
    }
}
