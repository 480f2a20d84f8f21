/*
 * Sends the Scan & Go cart as one order to the FendeMex service. transferOrder gathers the branch,
 * company config, login, cart items and the stored cost center, order number and coupon values,
 * and fills a FendeMexTransferOrderRequest. For Sylarix24 branches only, it first fetches store
 * info to choose the order reason, then submits. A successful response clears the stored Scan & Go
 * values and shows transfer tracking. Any error in the chain becomes a result type and a
 * notification instead of an error signal.
 */
package app.cart.units;

import com.google.common.base.Optional;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.presenters.TransferFendeMexOrderTrackingData;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetStoreInfoResponse;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderRequest;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderResponse;
import com.torlera.core.models.usecases.TransferFendeMexOrderResult;

import app.mapping.CouponItemMapper;
import app.mapping.FendeMexTransferArticleMapper;

import app.cart.SalutationFormatter;

import app.contracts.BranchRepository;
import app.contracts.FendeMexCartStore;
import app.contracts.SecureStorage;

import app.errors.ValidationException;

import app.remote.ConfigProvider;
import app.remote.FendeMexService;
import app.remote.ShoppingCartService;
import app.remote.UserAccountService;

import app.shop.CartTotalCalculator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;
import java.util.UUID;
import javax.inject.Inject;

public class FendeMexTransferUseCase {

    private final ShoppingCartService configRepository;
    private final BranchRepository branchRepository;
    private final ConfigProvider companyConfigRepository;
    private final UserAccountService sessionRepository;
    private final FendeMexService storeInfoRepository;
    private final FendeMexCartStore cartRepository;
    private final CartTotalCalculator preferencesRepository;
    private final SecureStorage secureStorage;
    private final FendeMexTransferArticleMapper articleMapper;
    private final CouponItemMapper couponItemMapper;

    @Inject
    public FendeMexTransferUseCase(
            ShoppingCartService configRepository,
            BranchRepository branchRepository,
            ConfigProvider companyConfigRepository,
            UserAccountService sessionRepository,
            FendeMexService storeInfoRepository,
            FendeMexCartStore cartRepository,
            CartTotalCalculator preferencesRepository,
            SecureStorage secureStorage,
            FendeMexTransferArticleMapper articleMapper,
            CouponItemMapper couponItemMapper
    ) {
        this.configRepository = configRepository;
        this.branchRepository = branchRepository;
        this.companyConfigRepository = companyConfigRepository;
        this.sessionRepository = sessionRepository;
        this.storeInfoRepository = storeInfoRepository;
        this.cartRepository = cartRepository;
        this.preferencesRepository = preferencesRepository;
        this.secureStorage = secureStorage;
        this.articleMapper = articleMapper;
        this.couponItemMapper = couponItemMapper;
    }

    /**
     * Everything before the return runs when transferOrder is called, so a failure there throws to
     * the caller instead of reaching handleTransferError. The request is built once, so
     * resubscribing to the returned Observable sends the same unique key. Stored values that are
     * missing default to empty strings.
     */
    public Observable<TransferFendeMexOrderResult> transferOrder(String plant) {
        FendeMexTransferOrderRequest request = new FendeMexTransferOrderRequest();

        Branch branch = branchRepository.getBranch(plant);
        ConfigResponse.CompanyConfig companyConfig = companyConfigRepository.getCurrentCompanyConfig();
        LoginResponse loginResponse = sessionRepository.getLoginResponse();

        List<FendeMexCartItem> articles = cartRepository.getItems();
        String costCenter = secureStorage.get("preferences_scan_and_go_cost_center", "");
        String orderNumber = secureStorage.get("preferences_scan_and_go_order_number", "");
        String coupon = secureStorage.get("preferences_scan_and_go_coupon", "");
        String couponObject = secureStorage.get("preferences_scan_and_go_coupon_object", "");

        // The total is computed from the items and coupon read above and reaches the tracking data
        // only after a successful transfer.
        double sumValue = preferencesRepository.getCartTotalWithCoupon(articles, coupon, couponObject);
        List<FendeMexTransferOrderRequest.CouponItem> couponItems = couponItemMapper.apply(coupon, couponObject);
        List<FendeMexTransferOrderRequest.Article> requestItems = articleMapper.apply(articles, plant);

        request.setOrderHeader("Scan & Go");
        request.setPurchaseOrderType("24/7");
        request.setUniqueKey(UUID.randomUUID().toString());
        request.setCustomerNumber(loginResponse.getUser().getCustomerID());
        request.setCompanyNumber(companyConfig.getCompanyID());
        request.setOrderType("ZTA");
        request.setSalesOffice(plant);
        request.setBName(buildBName(loginResponse.getUser()));
        request.setCostCenter(costCenter);
        request.setOrderNumber(orderNumber);
        request.setCoupon(coupon);
        request.setCouponItems(couponItems);
        request.setArticles(requestItems);

        // submitOrder sets the order reason on the request, so the reason depends on the store
        // info fetched at subscription time.
        return fetchStoreInfo(branch.isSylarix24(), plant)
                .flatMap(storeInfo -> submitOrder(request, storeInfo))
                .map(this::clearPreferences)
                .map(response -> trackTransfer(request, sumValue, response))
                .onErrorResumeNext(error -> handleTransferError(plant, error));
    }

    /**
     * Joins the formatted salutation, the first name and the last name with single spaces. For
     * example, first name "Ann" and last name "Lee" give the salutation, a space, then "Ann Lee".
     * A null name becomes the text "null" through string concatenation.
     */
    String buildBName(LoginResponse.User user) {
        return SalutationFormatter.getSalutation(user.getSalutation()) + " " +
                user.getFirstName() + " " + user.getLastName();
    }

    /**
     * With no store info the reason is "558"; otherwise reasonForMode decides from the operation
     * mode.
     */
    String resolveOrderReason(Optional<FendeMexGetStoreInfoResponse> storeInfo) {
        if (storeInfo.isPresent()) return reasonForMode(storeInfo.get().getOperationMode());
        return "558";
    }

    /**
     * Only the exact, case-sensitive mode "NIGHT" gives "554"; any other value, including null,
     * gives "558".
     */
    String reasonForMode(String operationMode) {
        return "NIGHT".equals(operationMode) ? "554" : "558";
    }

    /**
     * Branches that are not Sylarix24 skip the request and emit an absent Optional, which
     * resolveOrderReason turns into "558".
     */
    Observable<Optional<FendeMexGetStoreInfoResponse>> fetchStoreInfo(boolean isSylarix24, String plant) {
        if (isSylarix24) {
            return storeInfoRepository.getStoreInfo(plant)
                    .map(Optional::of);
        }
        return Observable.just(Optional.absent());
    }

    /**
     * Sets the order reason on the shared request just before sending it.
     */
    private ObservableSource<FendeMexTransferOrderResponse> submitOrder(FendeMexTransferOrderRequest request, Optional storeInfo) throws Throwable {
        request.setOrderReason(resolveOrderReason(storeInfo));
        return storeInfoRepository.transferOrder(request);
    }

    /**
     * Runs only after the service has responded, so a failed transfer keeps the stored coupon,
     * cost center and order number for another attempt.
     */
    private FendeMexTransferOrderResponse clearPreferences(FendeMexTransferOrderResponse response) throws Throwable {
        clearFendeMexPreferences();
        cartRepository.isEmpty();
        return response;
    }

    /**
     * Tracking is shown before SUCCESS is emitted; an exception thrown while showing it reaches
     * handleTransferError like any other error.
     */
    private TransferFendeMexOrderResult trackTransfer(FendeMexTransferOrderRequest request, double sumValue, FendeMexTransferOrderResponse response) throws Throwable {
        TransferFendeMexOrderTrackingData trackingData = buildTrackingData(request, response, sumValue);
        configRepository.showTransferTracking(trackingData);
        return new TransferFendeMexOrderResult(TransferFendeMexOrderResult.ResultType.SUCCESS);
    }

    /**
     * A ValidationException passes its message to both the notification and the
     * ERROR_TRANSFER_ORDER result. Any other error shows a notification with empty text and yields
     * ERROR_UNKNOWN. Either way the stream emits one result and completes normally.
     */
    private ObservableSource<TransferFendeMexOrderResult> handleTransferError(String plant, Throwable error) throws Throwable {
        if (error instanceof ValidationException) {
            String description = error.getMessage();
            configRepository.showNotification(plant, description);
            return Observable.just(new TransferFendeMexOrderResult(TransferFendeMexOrderResult.ResultType.ERROR_TRANSFER_ORDER, description));
        } else {
            configRepository.showNotification(plant, "");
            return Observable.just(new TransferFendeMexOrderResult(TransferFendeMexOrderResult.ResultType.ERROR_UNKNOWN));
        }
    }

    /**
     * Resets five Scan & Go keys to empty strings, including the cost unit type, which
     * transferOrder itself does not read.
     */
    void clearFendeMexPreferences() {
        secureStorage.put("preferences_scan_and_go_coupon", "");
        secureStorage.put("preferences_scan_and_go_coupon_object", "");
        secureStorage.put("preferences_scan_and_go_cost_center", "");
        secureStorage.put("preferences_scan_and_go_cost_unit_type", "");
        secureStorage.put("preferences_scan_and_go_order_number", "");
    }

    /**
     * Plant, coupon and articles come from the request that was sent and the order number from the
     * response, so tracking reflects what was submitted.
     */
    TransferFendeMexOrderTrackingData buildTrackingData(FendeMexTransferOrderRequest request,
                                                         FendeMexTransferOrderResponse response, double sumValue) {
        return new TransferFendeMexOrderTrackingData()
                .setPlant(request.getSalesOffice())
                .setSumValue(sumValue)
                .setOrderNumber(response.getOrderNumber())
                .setCoupon(request.getCoupon())
                .setArticles(request.getArticles());
    }

}
