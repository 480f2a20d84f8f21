/*
 * Declares the account operations the app relies on, from registration and login state through QR
 * code authentication, deactivation and session tokens. Seven methods return RxJava Observables
 * that emit their outcome to subscribers. getLoginResponse, isPasswordValid, logout and isLoggedIn
 * answer directly.
 */
package app.remote;

import com.torlera.core.models.services.AuthenticateUserQRResponse;
import com.torlera.core.models.services.DeactivateUserResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.ResetPasswordResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * Interface used to perform various operations: authentication, logout, changing password or setting up profile info.
 */
public interface UserAccountService {

    Observable<Boolean> registerAccount(final String firstName, final String lastName, final String
            emailAddress);

    LoginResponse getLoginResponse();

    boolean isPasswordValid(String password);

    void logout();

    Observable<ResetPasswordResponse> resetPassword(final String userReference, final String eMail, final String redirectURI);

    Observable<AuthenticateUserQRResponse> authenticateQrCode(final String urlOperationCode);

    /**
     * The confirmation is passed alongside the new password, so any check that the two match is
     * left to the implementation.
     */
    Observable<Boolean> changePassword(String oldPass, String newPass, String confirmPass);

    Boolean isLoggedIn();

    Observable<Boolean> updateProfile(String firstName, String lastName, String emailAddress, String userReference);

    Observable<DeactivateUserResponse> deactivateUser();

    Observable<String> getSessionToken();
}
