/*
 * Drives the FendeMex checkout form. load builds the rows from the customer's address, mapped
 * twice into a DisplayItem, and from the stored cost center and order number, showing empty values
 * as a tap-to-change placeholder. Tapping a row opens cost unit selection through
 * CostUnitSelectionUseCase or an order number prompt; the results are persisted and the matching
 * row is updated in place. showScanError validates before checkout by fetching the service
 * settings and stopping at a missing cost center or order number. All subscriptions share one
 * CompositeDisposable, which onStop clears and onDestroy disposes.
 */
package app.presenter;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.fendemex.FendeMexGetServicesResponse;
import com.torlera.core.models.usecases.GetCostUnitSelectionParams;
import com.torlera.core.models.usecases.GetCostUnitSelectionResult;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FendeMexCheckoutItem;
import com.torlera.core.models.views.FendeMexCheckoutItemId;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.CheckoutItemBuilder;
import app.mapping.ShippingAddressMapper;
import app.mapping.ShippingAddressDisplayMapper;

import app.cart.units.CostUnitSelectionUseCase;

import app.contracts.Preferences;

import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.UserAccountService;
import app.remote.FendeMexService;

import app.shop.CostUnitPreferenceManager;
import app.shop.MainThreadScheduler;
import app.shop.OrderNumberRules;
import app.shop.Strings;

import app.ui.FendeMexCheckoutView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class FendeMexCheckoutFormPresenter implements FendeMexCheckoutFormView {
    private final FendeMexCheckoutView view;
    private final Preferences settings;
    private final ShippingAddressMapper shippingMapper;
    private final ShippingAddressDisplayMapper addressMapper;
    private final CompositeDisposable disposables;

    private final CheckoutItemBuilder checkoutItemsBuilder;
    /**
     * Applies the default cost unit on start and stores each cost unit chosen in saveCostCenter.
     */
    private final CostUnitPreferenceManager analytics;
    private final Analytics tracker;
    private final UserAccountService loginSession;
    private final ConfigProvider configStore;
    private final FendeMexService scanService;
    private final CostUnitSelectionUseCase costUnitUseCase;

    /**
     * Minimum delay in milliseconds before the validation result is handled. It is package-private
     * and non-final, and is read when showScanError subscribes.
     */
    int timeoutMillis = 300;

    @Inject
    public FendeMexCheckoutFormPresenter(FendeMexCheckoutView view, Preferences settings, ShippingAddressMapper shippingMapper,
                                       ShippingAddressDisplayMapper addressMapper, CheckoutItemBuilder checkoutItemsBuilder,
                                       CostUnitPreferenceManager analytics, Analytics tracker, UserAccountService loginSession,
                                       ConfigProvider configStore, FendeMexService scanService,
                                       CostUnitSelectionUseCase costUnitUseCase) {
        this.view = view;
        this.settings = settings;
        this.shippingMapper = shippingMapper;
        this.addressMapper = addressMapper;
        this.checkoutItemsBuilder = checkoutItemsBuilder;
        this.analytics = analytics;
        this.tracker = tracker;
        this.loginSession = loginSession;
        this.configStore = configStore;
        this.scanService = scanService;
        this.costUnitUseCase = costUnitUseCase;

        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onStop() {
        disposables.clear();
    }

    /**
     * zip emits only once both sources have emitted. A services call that returns in 50 ms is
     * still handled at about 300 ms, while a slower call is handled when it returns. doFinally
     * removes the note after success, error or disposal.
     */
    @Override
    public void showScanError() {
        view.showFendeMexCheckoutNote(Strings.getString("scan_and_go_validate_checkout"));
        // zipped with a timer so the result is delivered no earlier than timeoutMillis
        disposables.add(Observable.zip(
                scanService.getServices(),
                Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS),
                (res, delay) -> passThrough(res, delay))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .doFinally(view::onFendeMexCheckoutBack)
                .subscribe(this::validateCheckout, this::onCheckoutError));
    }

    /**
     * Checks run in order and stop at the first gap. A required but empty cost center opens cost
     * unit selection and passes the missing-value message through as defaultValue. A required but
     * empty order number opens the prompt. Only when both checks pass is clearFendeMexCheckout
     * called.
     */
    private void validateCheckout(FendeMexGetServicesResponse sco) throws Throwable {
        final String costCenter = settings.get("preferences_scan_and_go_cost_center", "");
        if (isCostCenterRequired(sco.getCostCenter()) && costCenter.length() == 0) {
            selectCostUnit(Strings.getString("scan_and_go_validate_checkout_cost_center_missing"), null
            );
            return;
        }
        final String orderNumber = settings.get("preferences_scan_and_go_order_number", "");
        if (isOrderNumberRequired(sco.getOrderNumber()) && orderNumber.length() == 0) {
            view.showFendeMexCheckoutPrompt(
                    Strings.getString("STR_CUSTOMER_ORDER_NUMBER"),
                    Strings.getString("scan_and_go_validate_checkout_order_number_missing"),
                    ""
            );
            return;
        }
        view.clearFendeMexCheckout();
    }

    private void onCheckoutError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        view.showFendeMexCheckoutHint(
                Strings.getString("unknown_error_title"),
                Strings.getString("scan_and_go_validate_checkout_unknown_error_message")
        );
    }

    /**
     * A number is required if the login settings demand a manual one or the service returned
     * anything other than an empty string. A remote "" with the local flag false gives false, and
     * a null remote value counts as required.
     */
    boolean isOrderNumberRequired(String remoteOrderNumber) {
        final boolean isLocalOrderNumberRequired = OrderNumberRules.isManualOrderNumberRequired(
                loginSession.getLoginResponse().getSettings().getCustomerOrderNumberSettings());
        final boolean isRemoteOrderNumberRequired = !"".equals(remoteOrderNumber);
        return isLocalOrderNumberRequired || isRemoteOrderNumberRequired;
    }

    /**
     * Applies the same rule as isOrderNumberRequired, with the local flag taken from the cost unit
     * settings.
     */
    boolean isCostCenterRequired(String remoteCostCenter) {
        final boolean isLocalCostCenterRequired =
                loginSession.getLoginResponse().getSettings().getCostUnitSettings().isHEADCostUnitRequired();
        final boolean isRemoteCostCenterRequired =
                !"".equals(remoteCostCenter);
        return isLocalCostCenterRequired || isRemoteCostCenterRequired;
    }

    /**
     * Keeps the services response and drops the timer's tick, which only delays delivery.
     */
    private static FendeMexGetServicesResponse passThrough(FendeMexGetServicesResponse res, Long delay) throws Throwable {
        return res;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    /**
     * Sets both titles and applies the default cost unit for the scan-and-go checkout source.
     */
    @Override
    public void onStart(String costUnitError) {
        view.showTitle(Strings.getString("sco_checkout_title"));
        view.showFendeMexCheckoutTitle(Strings.getString("STR_Cart_Checkout"));
        analytics.applyDefaultCostUnit(CostUnitPreferenceManager.CheckoutSource.SCAN_AND_GO_CHECKOUT);
    }

    /**
     * The customer address goes through ShippingAddressMapper, then ShippingAddressDisplayMapper
     * with the company's configured fields, so a null field list means that mapper's default
     * fields. Cost center and order number come from settings, already turned into placeholder
     * text when empty.
     */
    @Override
    public void load(String costUnitError) {
        tracker.trackScreenWithExtra("FendeMexCheckout", costUnitError);
        final LoginResponse login = loginSession.getLoginResponse();
        final ConfigResponse.CompanyConfig config = configStore.getCurrentCompanyConfig();
        final ShippingAddress shippingAddress = shippingMapper.apply(login.getCustomer().getAddress());
        final DisplayItem address = addressMapper.apply(shippingAddress, config.getShippingAddressFields());
        final String costCenter = getPreferenceDisplay("preferences_scan_and_go_cost_center");
        final String orderNumber = getPreferenceDisplay("preferences_scan_and_go_order_number");

        final List<FendeMexCheckoutItem> checkoutItems = checkoutItemsBuilder.buildCheckoutItems(
                address,
                costCenter,
                orderNumber
        );
        view.showFendeMexCheckoutItems(checkoutItems);
    }

    @Override
    public void showCheckoutItem(FendeMexCheckoutItem checkoutItem) {
        // Only the cost center and order number rows react, and taps on any other row do nothing.
        if (checkoutItem.getIdentifier() == FendeMexCheckoutItemId.COST_CENTER) {
            selectCostUnit(null, null);
        } else if (checkoutItem.getIdentifier() == FendeMexCheckoutItemId.ORDER_NUMBER) {
            editOrderNumber();
        }
    }

    /**
     * The value is trimmed before saving, so input made only of spaces is stored as empty.
     */
    @Override
    public void showScanResult(String costCenter, String costCenterUnitType) {
        saveCostCenter(costCenter.trim(), costCenterUnitType);
    }

    /**
     * The trimmed value updates the row and is then written to settings. The tracker is told
     * whether the number is now empty.
     */
    @Override
    public void showCheckoutToken(String orderNumber) {
        String trimmed = orderNumber.trim();
        updateCheckoutItem(trimmed, FendeMexCheckoutItemId.ORDER_NUMBER);
        settings.put("preferences_scan_and_go_order_number", trimmed);
        tracker.trackOrderNumberChanged(trimmed.length() == 0);
    }

    /**
     * An item whose identifier2 is the COST_UNIT_LIST name stands for a cost unit type, so
     * selection reopens with identifier1 as the selected type. Any other item carries the chosen
     * value in identifier1, which is then saved.
     */
    @Override
    public void showDisplayItem(DisplayItem item, String costCenterUnitType) {
        if (GetCostUnitSelectionResult.InputType.COST_UNIT_LIST.name().equals(item.getIdentifier2())) {
            selectCostUnit(null, item.getIdentifier1());
        } else {
            saveCostCenter(item.getIdentifier1(), costCenterUnitType);
        }
    }

    @Override
    public void onCloseClicked() {
        view.dismiss();
    }

    /**
     * The row is updated first, then the value is stored through the cost unit preference manager
     * rather than written to settings here. Finally the change is tracked with an empty flag and
     * the unit type.
     */
    private void saveCostCenter(String costCenter, String costCenterUnitType) {
        updateCheckoutItem(costCenter, FendeMexCheckoutItemId.COST_CENTER);
        analytics.saveCostUnit(CostUnitPreferenceManager.CheckoutSource.SCAN_AND_GO_CHECKOUT, costCenter, costCenterUnitType);
        tracker.trackCostCenterChanged(costCenter.length() == 0, costCenterUnitType);
    }

    /**
     * Reads the current cost center for the HEAD source and shows a wait note that doFinally
     * removes. defaultValue is not part of the request and is only handed on to the dialog.
     */
    private void selectCostUnit(String defaultValue, String selectedCostUnitType) {
        String currentValue = settings.get("preferences_scan_and_go_cost_center", "");
        final GetCostUnitSelectionParams params = new GetCostUnitSelectionParams()
                .setSourceType(GetCostUnitSelectionParams.SourceType.HEAD)
                .setCurrentValue(currentValue)
                .setSelectedCostUnitType(selectedCostUnitType);
        view.showFendeMexCheckoutNote(Strings.getString("applications_garneto_please_wait"));
        disposables.add(costUnitUseCase.selectCostUnit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .doFinally(view::onFendeMexCheckoutBack)
                .subscribe((r) -> onCostUnitSelected(defaultValue, r), this::onCostUnitError));
    }

    private void onCostUnitSelected(String defaultValue, GetCostUnitSelectionResult result) throws Throwable {
        showCostUnitDialog(result, defaultValue);
    }

    private void onCostUnitError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        view.showFendeMexCheckoutHint(Strings.getString("subscription_details_error_title"), Strings.getString("wuerthapp_error_unknown"));
    }

    /**
     * TEXT_INPUT gives a text dialog prefilled with the result's default value, and every other
     * input type gets a list of the result's options.
     */
    private void showCostUnitDialog(GetCostUnitSelectionResult result, String defaultValue) {
        if (result.getInputType() == GetCostUnitSelectionResult.InputType.TEXT_INPUT) {
            view.showFendeMexCheckoutDetail(result.getTitle(), defaultValue, result.getDefaultValue(), result.getCostUnitType());
        } else {
            view.showFendeMexCheckoutSection(result.getTitle(), defaultValue, result.getListOptions(), result.getCostUnitType());
        }
    }

    /**
     * The prompt is prefilled with the stored order number and has no message, unlike the prompt
     * from validateCheckout.
     */
    private void editOrderNumber() {
        String orderNumber = settings.get("preferences_scan_and_go_order_number", "");
        view.showFendeMexCheckoutPrompt(Strings.getString("STR_CUSTOMER_ORDER_NUMBER"), null, orderNumber);
    }

    private void updateCheckoutItem(String value, FendeMexCheckoutItemId identifier) {
        // A row that is not in the view is skipped. Its subtitle gets the same placeholder rule
        // as the initial list.
        final FendeMexCheckoutItem item = view.findFendeMexCheckoutItem(identifier);
        if (item == null) {
            return;
        }
        item.setSubtitle(displayCostUnitValue(value));
        view.updateFendeMexCheckoutItem(item, identifier);
    }

    private String getPreferenceDisplay(String name) {
        String sco = settings.get(name, "");
        return displayCostUnitValue(sco);
    }

    /**
     * An empty value becomes the tap-to-change text, and any other value is shown as it is.
     * costUnit must not be null, since length() is called on it.
     */
    private String displayCostUnitValue(String costUnit) {
        return costUnit.length() == 0 ? Strings.getString("sco_checkout_taptochange") : costUnit;
    }

}
