/*
 * Confirms that the session may use the FendeMex service. The local login flag is checked first,
 * then the server authorization check. The stream emits true only when both pass and otherwise
 * fails with NotLoggedInException or NotAuthorizedException.
 */
package app.cart.units;

import com.torlera.core.models.services.CheckFendeMexAuthorizationResponse;

import app.remote.FendeMexService;
import app.remote.UserAccountService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.errors.NotLoggedInException;
import app.errors.NotAuthorizedException;
import javax.inject.Inject;

public class AuthorizationUseCase {

    private final UserAccountService sessionRepository;
    private final FendeMexService cartRepository;

    @Inject
    public AuthorizationUseCase(UserAccountService sessionRepository, FendeMexService cartRepository) {
        this.sessionRepository = sessionRepository;
        this.cartRepository = cartRepository;
    }

    /**
     * isLoggedIn is read once, when authorize is called, because Observable.just receives an
     * already evaluated value; a login change between this call and subscription is not seen.
     */
    public Observable<Boolean> authorize() {
        return Observable.just(sessionRepository.isLoggedIn())
                .flatMap(this::checkAllowed)
                .map(AuthorizationUseCase::requireAllowed);
    }

    /**
     * When the user is not logged in, NotLoggedInException is thrown and the server check is never
     * requested.
     */
    private ObservableSource<CheckFendeMexAuthorizationResponse> checkAllowed(Boolean allowed) throws Throwable {
        if (!allowed) throw new NotLoggedInException();
        return cartRepository.checkAuthorization();
    }

    /**
     * A denied response becomes NotAuthorizedException, so callers never receive false.
     */
    private static Boolean requireAllowed(CheckFendeMexAuthorizationResponse response) throws Throwable {
        if (!response.isAllowed()) throw new NotAuthorizedException();
        return true;
    }
}
