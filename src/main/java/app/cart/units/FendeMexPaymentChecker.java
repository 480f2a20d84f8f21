package app.cart.units;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;

import java.util.List;

import app.shop.CartTotalCalculator;

import app.contracts.BranchRepository;
import app.contracts.FendeMexCartStore;
import app.contracts.SecureStorage;

import app.remote.UserAccountService;
import app.remote.FendeMexService;

import io.reactivex.rxjava3.core.Observable;
import javax.inject.Inject;

public class FendeMexPaymentChecker {

    private final BranchRepository branchRepository;
    private final UserAccountService loginService;
    private final FendeMexCartStore cartRepository;
    private final FendeMexService storeInfoService;
    private final CartTotalCalculator couponCalculator;
    private final SecureStorage preferences;

    @Inject
    public FendeMexPaymentChecker(final BranchRepository branchRepository,
            final UserAccountService loginService,
            final FendeMexCartStore cartRepository,
            final FendeMexService storeInfoService,
            final CartTotalCalculator couponCalculator,
            final SecureStorage preferences) {
        this.branchRepository = branchRepository;
        this.loginService = loginService;
        this.cartRepository = cartRepository;
        this.storeInfoService = storeInfoService;
        this.couponCalculator = couponCalculator;
        this.preferences = preferences;
    }

    /**
     * Any mode other than exactly "NIGHT", including null, means payment is needed.
     */
    private static Boolean isNotNightMode(FendeMexGetStoreInfoResponse response)
            throws Throwable {
        return !"NIGHT".equals(response.getOperationMode());
    }

    /**
     * True means a checkout is required. With a limit of 100.0, a total of 100.0 gives false. A
     * total of 100.01 gives true at other branches, and gives false at the flagged branch when it
     * is in NIGHT mode.
     */
    public Observable<Boolean> needsPayment(String branchId) {
        final Branch branch = branchRepository.getBranch(branchId);
        final LoginResponse response = loginService.getLoginResponse();
        final List<FendeMexCartItem> cartItems = cartRepository.getItems();
        // Missing coupon keys read as "" and are passed to the calculator as they are.
        final String coupon = preferences.get("preferences_scan_and_go_coupon", "");
        final String couponObject = preferences.get(
                "preferences_scan_and_go_coupon_object", "");
        // The login response and its user must be non-null. A user without a login has no credit
        // limit here.
        final double creditLimit = response.getUser().getCreditLimit();
        final double cartTotal = couponCalculator.getCartTotalWithCoupon(cartItems,
                coupon, couponObject);
        // if the total shopping cart price (including coupons) is lower or equal than the
        // user's credit limit - no check out has to happen
        if (cartTotal <= creditLimit) {
            return Observable.just(false);
            // at this point we know: cart total is higher than the credit limit
            // for non-Würth24 branches a checkout is always needed
        } else if (!branch.isSylarix24()) {
            return Observable.just(true);
            // for Würth24 branches we ask the backend about, if the branch is currently
            // operating in night mode
        } else {
            return storeInfoService.getStoreInfo(branchId)
                    .map(response1 -> isNotNightMode(response1));
        }
    }
}
