/*
 * Drives the reset-password form. showAddressForm checks which identifier the user entered,
 * reports whether a customer number or a user name was used, and sends the reset request on the IO
 * scheduler. The result is delivered on the main thread to a success or an error handler.
 * dismissForm fills the form labels, and onPause2 and onDestroy end the pending request.
 */
package app.presenter;

import com.torlera.core.models.services.ResetPasswordResponse;
import com.torlera.core.models.views.ResetPasswordDisplayItem;

import app.remote.ConfigProvider;
import app.remote.ShoppingCartService;
import app.remote.UserAccountService;
import app.shop.MainThreadScheduler;
import app.shop.Strings;
import app.ui.ResetPasswordView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ResetPasswordPresenter implements ResetPasswordScreenView {
    private final ResetPasswordView view;
    private final UserAccountService resetPasswordUseCase;
    private final ShoppingCartService tracker;
    private final ConfigProvider settings;
    /**
     * Holds the running reset request; clear in onPause2 keeps it reusable, dispose in onDestroy
     * ends it.
     */
    private final CompositeDisposable subscriptions;

    @Inject
    public ResetPasswordPresenter(ResetPasswordView view, UserAccountService resetPasswordUseCase, ShoppingCartService tracker, ConfigProvider settings) {
        this.view = view;
        this.resetPasswordUseCase = resetPasswordUseCase;
        this.tracker = tracker;
        this.settings = settings;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("ResetPassword");
    }

    @Override
    public void showAddressForm(String customerNumber, String partnerId, String userName) {
        // Both inputs must be non-null because length() is called on them; for example customer
        // "123" with partner "" gives false.
        boolean hasCustomerNumberAndPartnerId = customerNumber.length() > 0 && partnerId.length() > 0;
        // A user name only counts when the current company config enables user-name login.
        boolean hasUserName = settings.getCurrentCompanyConfig().isUserNameLogin() && userName.length() > 0;
        if (!hasCustomerNumberAndPartnerId && !hasUserName) {
            view.showResetError(Strings.getString("error_reset_password_general"));
            return;
        }
        // When both kinds of identifier are filled, customer number with partner id wins, so
        // "customernumber" is reported.
        final String customerOrUserName = hasCustomerNumberAndPartnerId ? "customernumber" : "username";
        tracker.showRetryPrompt(customerOrUserName);
        view.showResetProgress();
        // All three values are sent whatever branch was chosen above, including empty ones.
        subscriptions.add(resetPasswordUseCase.resetPassword(customerNumber, partnerId, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onResetPasswordSuccess, this::onResetPasswordError)
        );
    }

    private void onResetPasswordSuccess(ResetPasswordResponse response) throws Throwable {
        view.onResetSubmit();
        view.showResetHint(Strings.getString("title_activity_reset_password"), Strings.getString("reset_password_success_message"));
    }

    /**
     * Any failure shows the network error text, whatever the throwable's type.
     */
    private void onResetPasswordError(Throwable e) throws Throwable {
        view.onResetSubmit();
        view.showResetError(Strings.getString("error_reset_password_network"));
    }

    @Override
    public void dismissForm() {
        // Every label comes from Strings, so the form always shows the localized texts for
        // customer, partner and user-name fields.
        view.showResetPassword(new ResetPasswordDisplayItem()
                .setCustomerHint(Strings.getString("login_customer_id"))
                .setPartnerHint(Strings.getString("login_partner_id"))
                .setUserNameHint(Strings.getString("login_user_name"))
                .setButtonText(Strings.getString("reset_passwort_button"))
                .setDescription(Strings.getString("reset_password_description"))
                .setOrText(Strings.getString("general_or"))
        );
        // The extra view call is made only when user-name login is enabled, matching the rule used
        // in showAddressForm.
        if (settings.getCurrentCompanyConfig().isUserNameLogin()) {
            view.showResetSuccess();
        }
    }

    @Override
    public void onPause2() {
        // CompositeDisposable.clear disposes the current request but leaves the container usable,
        // while dispose in onDestroy also disposes anything added later.
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
    }
}
