/*
 * Drives a checkout form whose rows are always rebuilt from a CheckoutInfo snapshot: stored
 * preference values plus the last loaded delivery-option and payment-method responses. onViewReady
 * draws the form and starts loadOptions, which fetches both responses together. Every redraw goes
 * through showItems, which also enables checkout only when the stored delivery type and payment
 * type are both offered and allowed as a pair. Row clicks open editors in the view, and their
 * callbacks write a preference and redraw. Same-day delivery and cost units take extra
 * asynchronous steps, and onContinue checks the payment pair, the branch and the phone number
 * before closing the form.
 */
package app.presenter;

import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.CheckoutInfo;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetDeliveryOptionsResponse;
import com.torlera.core.models.services.GetPaymentMethodsResponse;
import com.torlera.core.models.services.GetSameDayDeliveryBranchDataResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.usecases.GetCostUnitSelectionParams;
import com.torlera.core.models.usecases.GetCostUnitSelectionResult;
import com.torlera.core.models.views.CheckoutDisplayItem;
import com.torlera.core.models.views.DisplayItem;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.cart.units.CostUnitSelectionUseCase;
import app.contracts.BranchRepository;
import app.contracts.SecureStorage;
import app.mapping.CheckoutDisplayItemMapper;
import app.remote.Analytics;
import app.remote.CartService;
import app.remote.ConfigProvider;
import app.remote.DeliveryAddressRepository;
import app.remote.DeliveryOptionsService;
import app.remote.PaymentService;
import app.remote.SameDayDeliverySource;
import app.remote.UserAccountService;
import app.shop.Localizer;
import app.shop.MainThreadScheduler;
import app.shop.Refreshable;
import app.ui.CheckoutView;
import checkout.CheckoutTextProvider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import payment.PaymentMethodItemsBuilder;
import schedulers.SchedulerProvider;

/**
 * Checkout form: shipping address, order confirmation mail, order text, customer order number,
 * cost unit, unloading and receiving point, delivery date, delivery type and payment type. Every
 * choice is kept in the preferences, where OrderPresenter reads it when the order is placed.
 */
public class CheckoutPresenter implements app.presenter.CheckoutView, Refreshable {
    private final CheckoutView view;
    private final CheckoutDisplayItemMapper itemsMapper;
    private final DeliveryOptionsService deliveryOptionsService;
    private final PaymentService paymentService;
    private final DeliveryAddressRepository addressRepository;
    private final CostUnitSelectionUseCase costUnitSelection;
    private final SameDayDeliverySource sameDaySource;
    private final BranchRepository branchRepository;
    private final CartService cartService;
    private final UserAccountService sessionManager;
    private final ConfigProvider configProvider;
    private final SecureStorage preferences;
    private final CheckoutTextProvider textProvider;
    private final Analytics analytics;
    /**
     * Holds every running request. clear in onPause2 cancels them but leaves the container usable
     * for later loads; dispose in onDestroy ends it for good.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until the first load finishes or fails. While null, isDeliveryOption returns false, so
     * checkout cannot be enabled.
     */
    private GetDeliveryOptionsResponse deliveryOptionsResponse;
    private GetPaymentMethodsResponse paymentMethodsResponse;
    /**
     * The list the last same-day dialog was built from. onTimeframeSelected indexes into it with
     * the option's identifier, so it must not change between showing the dialog and handling the
     * pick.
     */
    private List<GetSameDayDeliveryBranchDataResponse.Timeframe> timeframes;
    /**
     * Kept so onTimeframeSelected can write one combination entry for every branch of the same
     * response, not only the branch the timeframes came from.
     */
    private GetSameDayDeliveryBranchDataResponse sameDayResponse;
    /**
     * True from loadOptions until its result or error arrives.
     */
    private boolean optionsLoading;
    /**
     * Set by onPause2 when a load was still running at pause time. trackScreen uses it to restart
     * that load instead of redrawing with stale or missing responses.
     */
    private boolean optionsCancelled;

    @Inject
    public CheckoutPresenter(CheckoutView view, CheckoutDisplayItemMapper itemsMapper, DeliveryOptionsService deliveryOptionsService, PaymentService paymentService, DeliveryAddressRepository addressRepository, CostUnitSelectionUseCase costUnitSelection, SameDayDeliverySource sameDaySource, BranchRepository branchRepository, CartService cartService, UserAccountService sessionManager, ConfigProvider configProvider, SecureStorage preferences, CheckoutTextProvider textProvider, Analytics analytics) {
        this.view = view;
        this.itemsMapper = itemsMapper;
        this.deliveryOptionsService = deliveryOptionsService;
        this.paymentService = paymentService;
        this.addressRepository = addressRepository;
        this.costUnitSelection = costUnitSelection;
        this.sameDaySource = sameDaySource;
        this.branchRepository = branchRepository;
        this.cartService = cartService;
        this.sessionManager = sessionManager;
        this.configProvider = configProvider;
        this.preferences = preferences;
        this.textProvider = textProvider;
        this.analytics = analytics;
    }

    /**
     * Shows the form at once, with a loading row for delivery and payment, then loads both lists.
     * A changed shipping address reaches refresh, because delivery options depend on it.
     */
    @Override
    public void onViewReady() {
        // Paired with removeListener in onDestroy. Without that call, address changes would keep
        // reaching a destroyed presenter.
        ShippingAddressPresenter.addListener(this);
        // This first draw goes through showCheckoutItems with whatever responses are held,
        // possibly null, so the delivery and payment rows can show their loading state. Later
        // redraws use showCheckoutSummary.
        view.showCheckoutItems(itemsMapper.apply(buildInfo()));
        loadOptions();
    }

    @Override
    public void refresh() {
        loadOptions();
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("Checkout");
        // Back from the branch finder or the same-day combinations, the stored choices may differ.
        if (optionsCancelled) {
            optionsCancelled = false;
            loadOptions();
        } else if (deliveryOptionsResponse != null) {
            showItems();
        }
    }

    @Override
    public void onPause2() {
        // The flag is captured before clear cancels the request. After clear, the subscriber never
        // runs, so optionsLoading would otherwise stay true with nothing in flight.
        optionsCancelled = optionsLoading;
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        ShippingAddressPresenter.removeListener(this);
    }

    private void loadOptions() {
        // The button stays off until showItems recomputes isComplete from the new responses.
        view.setCheckoutEnabled(false);
        optionsLoading = true;
        ConfigResponse.CompanyConfig config = configProvider.getCurrentCompanyConfig();
        // zip pairs the first delivery response with the first payment response, and setOptions
        // stores them. An error from either request skips the pair and goes to onOptionsError,
        // which clears both.
        disposables.add(Observable.zip(
                deliveryOptionsService.getDeliveryOptions(addressRepository.getSelectedAddress()),
                paymentService.getPaymentMethods(config.getPaymentTypes()),
                this::setOptions)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(loaded -> {
                    optionsLoading = false;
                    showItems();
                }, this::onOptionsError));
    }

    /**
     * Runs as the zip combiner, before observeOn, so it executes on the request side rather than
     * the main thread. The Boolean it returns is only a signal for the subscriber.
     */
    private Boolean setOptions(GetDeliveryOptionsResponse deliveryOptions, GetPaymentMethodsResponse paymentMethods) {
        this.deliveryOptionsResponse = deliveryOptions;
        this.paymentMethodsResponse = paymentMethods;
        return Boolean.TRUE;
    }

    /**
     * Responses without lists make CheckoutItemsAssembler show its error row.
     */
    private void onOptionsError(Throwable throwable) {
        optionsLoading = false;
        throwable.printStackTrace();
        // Both responses are replaced even if only one request failed. With no lists in them,
        // isDeliveryOption and isPaymentMethod return false, so checkout stays disabled.
        setOptions(new GetDeliveryOptionsResponse(), new GetPaymentMethodsResponse());
        showItems();
    }

    private void showItems() {
        view.showCheckoutSummary(itemsMapper.apply(buildInfo()));
        // Recomputed on every redraw, so any preference change that ends in showItems updates the
        // button too.
        view.setCheckoutEnabled(isComplete());
    }

    /**
     * Preferences are read again on every call, so the form always shows the stored values. Text
     * rows default to empty strings, while unloading point, receiving point, delivery date and
     * additional payment info default to null.
     */
    private CheckoutInfo buildInfo() {
        return new CheckoutInfo()
                .setCompanyConfig(configProvider.getCurrentCompanyConfig())
                .setLoginResponse(sessionManager.getLoginResponse())
                .setShippingAddress(addressRepository.getSelectedAddress())
                .setOrderConfirmation(preferences.get("preferences_order_confirmation", ""))
                .setOrderText(preferences.get("preferences_order_text", ""))
                .setCustomerOrderNo(preferences.get("preferences_customer_order_no", ""))
                .setCostUnit(preferences.get("preferences_cost_center", ""))
                .setUnloadingPoint(preferences.get("preferences_unloading_point", null))
                .setReceivingPoint(preferences.get("preferences_receiving_point", null))
                .setDeliveryDate(preferences.get("preferences_delivery_date", null))
                .setSelectedDeliveryType(getDeliveryType())
                .setSelectedPaymentMethod(getPaymentType())
                .setSelectedAdditionalPaymentInfo(preferences.get("preferences_checkout_payment_additional_info", null))
                .setDeliveryOptionsResponse(deliveryOptionsResponse)
                .setPaymentMethodsResponse(paymentMethodsResponse);
    }

    private String getDeliveryType() {
        // With nothing stored, DEFAULT is the delivery type, and onSameDayError also falls back to
        // it.
        return preferences.get("preferences_checkout_delivery_type", "DEFAULT");
    }

    private String getPaymentType() {
        // With nothing stored, invoice is the payment type checked by isComplete and onContinue.
        return preferences.get("preferences_checkout_payment_type", "paymentTypeInvoice");
    }

    private boolean isDeliveryOption(String id) {
        // Exact string match against the offered ids. A missing response or list counts as not
        // offered.
        return deliveryOptionsResponse != null && deliveryOptionsResponse.getDeliveryOptions() != null
                && deliveryOptionsResponse.getDeliveryOptions().contains(id);
    }

    private boolean isPaymentMethod(String id) {
        if (paymentMethodsResponse == null || paymentMethodsResponse.getMethods() == null) {
            return false;
        }
        // Linear scan by id. The first match returns true, and an empty list returns false.
        for (GetPaymentMethodsResponse.PaymentMethod method : paymentMethodsResponse.getMethods()) {
            if (method.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean isComplete() {
        // All three checks must pass. For example, CAC and invoice may both be offered, yet
        // checkout stays disabled if isAllowed rejects that pair.
        return isDeliveryOption(getDeliveryType()) && isPaymentMethod(getPaymentType())
                && PaymentMethodItemsBuilder.isAllowed(configProvider.getCurrentCompanyConfig(), getDeliveryType(), getPaymentType());
    }

    /**
     * Rows are told apart by their identifier; delivery and payment rows carry the raw type id.
     */
    @Override
    public void onItemClick(CheckoutDisplayItem item) {
        String id = item.getIdentifier();
        // Rows without an identifier are not clickable.
        if (id == null) {
            return;
        }
        switch (id) {
            case "shipping_address":
                view.hideCheckout();
                break;
            case "order_confirmation":
                view.showCheckoutHint(preferences.get("preferences_order_confirmation", ""));
                break;
            case "order_text":
                view.showCheckoutNote(preferences.get("preferences_order_text", ""));
                break;
            case "order_no":
                // The limit is passed as parsed by getOrderNumberLimit, where -1 means no usable
                // limit.
                view.showCheckoutLine(item.getTitle(), preferences.get("preferences_customer_order_no", ""), getOrderNumberLimit());
                break;
            case "cost_unit":
                selectCostUnit(null);
                break;
            case "unloading_point":
            case "receiving_point":
                // The key is built from the id, e.g. receiving_point becomes
                // preferences_receiving_point, the same key buildInfo reads. The id goes along so
                // saveEmail knows which key to write.
                view.showCheckoutDetail(item.getTitle(), preferences.get("preferences_" + id, ""), id);
                break;
            case "delivery_date":
                String date = preferences.get("preferences_delivery_date", null);
                // With no stored date, the picker opens at today in yyyy-MM-dd form. The current
                // time is passed alongside it.
                view.showCheckoutTimer(date != null ? date : LocalDate.now().toString("yyyy-MM-dd"), System.currentTimeMillis());
                break;
            // Any other id is checked first as a delivery option, then as a payment method. An id
            // matching neither is ignored.
            default:
                if (isDeliveryOption(id)) {
                    selectDeliveryType(id);
                } else if (isPaymentMethod(id)) {
                    preferences.put("preferences_checkout_payment_type", id);
                    // Additional info belongs to the previous payment method, so it is dropped on
                    // every change.
                    preferences.put("preferences_checkout_payment_additional_info", null);
                    showItems();
                }
        }
    }

    private int getOrderNumberLimit() {
        String limit = configProvider.getCurrentCompanyConfig().getCustomerOrderNumberLimit();
        try {
            // A configured value of 35 gives 35. A missing or non-numeric value gives -1 instead
            // of an exception.
            return limit != null ? Integer.parseInt(limit) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Click and collect and the buy-box need a branch, same-day delivery a timeframe and branch
     * combination; home delivery drops both.
     */
    private void selectDeliveryType(String deliveryType) {
        preferences.put("preferences_checkout_delivery_type", deliveryType);
        // Branch and timeframe are cleared even when the same type is picked again. For the types
        // that need a branch, onContinue then sends the user back here until a new one is stored.
        preferences.put("preferences_checkout_branch", "");
        preferences.put("preferences_checkout_timeframe_json", "");
        // The redraw comes before any prompt, so the row already shows the new type while the
        // branch finder or same-day dialog is open.
        showItems();
        if ("CAC".equals(deliveryType)) {
            view.showCheckoutPrompt(BranchFinderView.BranchFinderAction.CLICK_COLLECT, null);
        } else if ("BuyBox".equals(deliveryType)) {
            view.showCheckoutPrompt(BranchFinderView.BranchFinderAction.BUYBOX, null);
        } else if ("SADA".equals(deliveryType)) {
            loadSameDay();
        }
    }

    private void loadSameDay() {
        // A wait message is shown through the error slot. Both result paths start with
        // onCheckoutConfirm.
        view.showCheckoutError(Localizer.getString("applications_garneto_please_wait"));
        List<String> branchIds = new ArrayList<>();
        for (Branch branch : branchRepository.getBranches(false, null)) {
            // Each branch from getBranches(false, null) is sent by its plant value.
            branchIds.add(branch.getPlant());
        }
        disposables.add(sameDaySource.fetchBranchData(branchIds)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::showTimeframes, this::onSameDayError));
    }

    /**
     * The timeframes of the first branch that offers same-day delivery are offered for choice.
     */
    private void showTimeframes(GetSameDayDeliveryBranchDataResponse response) {
        view.onCheckoutConfirm();
        sameDayResponse = response;
        timeframes = null;
        // The first branch with a non-empty timeframe list wins. A null branch list, or branches
        // with no timeframes, leaves timeframes null and falls to onSameDayError.
        if (response.getBranches() != null) {
            for (GetSameDayDeliveryBranchDataResponse.Branch branch : response.getBranches()) {
                if (branch.getTimeframes() != null && !branch.getTimeframes().isEmpty()) {
                    timeframes = branch.getTimeframes();
                    break;
                }
            }
        }
        if (timeframes == null) {
            // The error path resets the delivery type to DEFAULT, so the user is not left on SADA
            // without a timeframe.
            onSameDayError(new IllegalStateException("no same-day timeframes"));
            return;
        }
        List<DisplayItem> options = new ArrayList<>();
        for (int i = 0; i < timeframes.size(); i++) {
            GetSameDayDeliveryBranchDataResponse.Timeframe timeframe = timeframes.get(i);
            options.add(new DisplayItem()
                    .setTitle(DateTimeFormat.shortTime().print(timeframe.getDeliveryFrom()) + " - " + DateTimeFormat.shortTime().print(timeframe.getDeliveryTo()))
                    .setSubtitle(String.valueOf(timeframe.getPrice()))
                    .setIdentifier1(String.valueOf(i)));
        }
        view.confirmCheckoutOptions(textProvider.getDeliveryTypeLabel("SADA"), textProvider.getDeliveryTypeExplanation("SADA"), options, Localizer.getString("STR_Cancel"), this::onTimeframeSelected);
    }

    /**
     * Every same-day branch is offered with all cart articles; SameDayPresenter loads their stock.
     */
    private void onTimeframeSelected(DisplayItem option) {
        Gson gson = new Gson();
        // The parse cannot fail for options built above, because each identifier is a valid index
        // into this same list.
        String timeframeJson = gson.toJson(timeframes.get(Integer.parseInt(option.getIdentifier1())));
        preferences.put("preferences_checkout_timeframe_json", timeframeJson);
        JsonArray articles = new JsonArray();
        GetShoppingCartResponse cart = cartService.getCachedCart();
        if (cart != null && cart.getCart() != null) {
            for (GetShoppingCartResponse.Item item : cart.getCart().getItems()) {
                JsonObject article = new JsonObject();
                article.addProperty("number", item.getArticle());
                // Stock is count times packaging size, e.g. 3 packs of 10 give 30.
                article.addProperty("stock", item.getCount() * item.getPu());
                articles.add(article);
            }
        }
        JsonObject combinations = new JsonObject();
        // Every branch key gets the same articles array, so Gson writes the identical list under
        // each branch id. getBranches is non-null here, because showTimeframes only reaches the
        // dialog after finding timeframes in it.
        for (GetSameDayDeliveryBranchDataResponse.Branch branch : sameDayResponse.getBranches()) {
            combinations.add(branch.getBranchID(), articles);
        }
        // Both JSON strings go to the view, which is left to take the user on to choose a branch
        // combination.
        view.showCheckoutTotal(gson.toJson(combinations), timeframeJson);
    }

    private void onSameDayError(Throwable throwable) {
        throwable.printStackTrace();
        view.onCheckoutConfirm();
        view.showCheckoutPromo(Localizer.getString("payment_error_title"), textProvider.getPaymentUnavailableMessage(false, null));
        // Selecting DEFAULT clears branch and timeframe and redraws. It opens no prompt, because
        // it is none of the three types that need one.
        selectDeliveryType("DEFAULT");
    }

    /**
     * A null type starts the selection from the top. A list pick of a type calls back here with
     * that type. Errors are only printed, leaving the current cost unit unchanged.
     */
    private void selectCostUnit(String costUnitType) {
        GetCostUnitSelectionParams params = new GetCostUnitSelectionParams()
                .setSourceType(GetCostUnitSelectionParams.SourceType.HEAD)
                .setSelectedCostUnitType(costUnitType)
                .setCurrentValue(preferences.get("preferences_cost_center", ""));
        disposables.add(costUnitSelection.selectCostUnit(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::showCostUnitInput, Throwable::printStackTrace));
    }

    /**
     * Free text goes through saveEmail, a list through selectDisplayItem; either way the identifier
     * handed on is the cost unit type.
     */
    private void showCostUnitInput(GetCostUnitSelectionResult result) {
        if (result.getInputType() == GetCostUnitSelectionResult.InputType.TEXT_INPUT) {
            // The cost unit type is passed as the identifier, so saveEmail sends the typed value
            // to saveCostUnit with that type.
            view.showCheckoutDetail(result.getTitle(), result.getDefaultValue() != null ? result.getDefaultValue() : "", result.getCostUnitType());
        } else {
            view.showCheckoutSection(result.getTitle(), result.getListOptions(), Localizer.getString("STR_Cancel"), result.getCostUnitType());
        }
    }

    @Override
    public void selectDisplayItem(DisplayItem item, String identifier) {
        // Items marked COST_UNIT_LIST choose a type and open the next selection step. Any other
        // item carries the final cost unit in its first identifier.
        if (GetCostUnitSelectionResult.InputType.COST_UNIT_LIST.name().equals(item.getIdentifier2())) {
            selectCostUnit(item.getIdentifier1());
        } else {
            saveCostUnit(item.getIdentifier1(), identifier);
        }
    }

    @Override
    public void selectCameraItem(DisplayItem item, String identifier) {
        // Camera results are handled like list picks, with the same identifier rules.
        selectDisplayItem(item, identifier);
    }

    private void saveCostUnit(String costUnit, String costUnitType) {
        preferences.put("preferences_cost_center", costUnit);
        preferences.put("preferences_cost_center_type", costUnitType);
        showItems();
    }

    @Override
    public void saveEmail(String value, String identifier) {
        view.clearCheckout();
        // Only these two identifiers get keys of their own. Every other identifier is treated as a
        // cost unit type.
        if ("unloading_point".equals(identifier) || "receiving_point".equals(identifier)) {
            preferences.put("preferences_" + identifier, value);
            showItems();
        } else {
            saveCostUnit(value, identifier);
        }
    }

    @Override
    public void onEmailChanged(String email) {
        // An empty string is accepted and clears the confirmation mail. A non-empty invalid
        // address keeps the editor open with a warning and stores nothing.
        if (email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showCheckoutWarning(Localizer.getString("error_invalid_email"));
            return;
        }
        view.onCheckoutBack();
        preferences.put("preferences_order_confirmation", email);
        showItems();
    }

    @Override
    public void setOrderText(String orderText) {
        view.clearCheckout();
        preferences.put("preferences_order_text", orderText);
        showItems();
    }

    @Override
    public void setQuantity(String customerOrderNo) {
        view.clearCheckout();
        // Despite the method name, the value is stored as the customer order number.
        preferences.put("preferences_customer_order_no", customerOrderNo);
        showItems();
    }

    @Override
    public void setDate(String date) {
        preferences.put("preferences_delivery_date", date);
        showItems();
    }

    /**
     * Reached from the clear icon of the delivery date row.
     */
    @Override
    public void retry() {
        // Storing null brings back the no-date state, so buildInfo gets null and the next row
        // click opens the picker at today.
        preferences.put("preferences_delivery_date", null);
        showItems();
    }

    @Override
    public void setNote(String phoneNumber) {
        view.onCheckoutRefresh();
        // The phone number is stored before onContinue runs again, so the phone check can now
        // pass.
        preferences.put("preferences_phone_number", phoneNumber);
        onContinue();
    }

    /**
     * Goes on to the order summary once delivery and payment fit together, a pickup has its
     * branch and a phone number is there where the delivery type needs one.
     */
    @Override
    public void onContinue() {
        ConfigResponse.CompanyConfig config = configProvider.getCurrentCompanyConfig();
        String deliveryType = getDeliveryType();
        // Checks run in order: the payment and delivery pair, then the branch, then the phone
        // number. The first failure stops without closing the form.
        if (!PaymentMethodItemsBuilder.isAllowed(config, deliveryType, getPaymentType())) {
            view.showCheckoutPromo(Localizer.getString("payment_error_title"), textProvider.getUnavailableForDeliveryTypeMessage(deliveryType));
            return;
        }
        boolean needsBranch = "CAC".equals(deliveryType) || "BuyBox".equals(deliveryType) || "SADA".equals(deliveryType);
        // A pickup or same-day type with no stored branch goes back through selectDeliveryType,
        // which clears the type's data and prompts again.
        if (needsBranch && preferences.get("preferences_checkout_branch", "").length() == 0) {
            selectDeliveryType(deliveryType);
            return;
        }
        List<String> phoneTypes = config.getOrderTypesWithRequiredTelephoneNumber();
        // A phone number is required only when the company config lists this delivery type. For
        // example, if DEFAULT is listed and no number is stored, the form asks for one.
        if (phoneTypes != null && phoneTypes.contains(deliveryType) && preferences.get("preferences_phone_number", "").length() == 0) {
            view.showCheckoutFooter(Localizer.getString("telephone_number"), Localizer.getString("telephone_number_required"), "");
            return;
        }
        // Reached only when every check passed.
        view.onCheckoutClosed();
    }
}
