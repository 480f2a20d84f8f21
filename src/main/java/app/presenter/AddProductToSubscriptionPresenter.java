/*
 * Drives the screen that adds a product to a subscription. showError loads packaging units and the
 * subscriptions overview together, maps them into one display item and fills the view.
 * showQuantityRange submits the chosen quantity and reports success or failure. Picker and
 * selection callbacks turn packaging data into picker items and formatted amount text for the
 * view. Asynchronous work runs on the io scheduler and delivers its results on the main thread,
 * and each subscription goes into one CompositeDisposable that onPause2 clears and onDestroy
 * disposes.
 */
package app.presenter;

import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.FastEntryResponse;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.services.helpers.QuantityUnit;
import com.torlera.core.models.views.AddProductToSubscriptionDisplayItem;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.SubscriptionsDisplayItem;

import io.reactivex.rxjava3.core.Observable;

import schedulers.SchedulerProvider;

import app.mapping.AddProductToSubscriptionMapper;
import app.mapping.SubscriptionMapper;

import app.remote.Analytics;
import app.remote.FastEntryService;
import app.remote.ProductDataService;
import app.remote.SubscriptionApi;

import app.shop.MainThreadScheduler;
import app.shop.Localizer;
import app.shop.AmountPickerUtils;
import app.shop.Tuple;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;

public class AddProductToSubscriptionPresenter implements SubscriptionsView {

    private final app.ui.AddProductToSubscriptionView view;
    private final Analytics analytics;
    private final FastEntryService productService;
    private final ProductDataService subscriptionService;
    private final SubscriptionApi userService;
    private final SubscriptionMapper responseMapper;
    /**
     * Mapper applied in showError's map step, turning the zipped Tuple of packaging units and
     * subscriptions overview into an AddProductToSubscriptionDisplayItem.
     */
    private final AddProductToSubscriptionMapper uiScheduler;
    /**
     * Holds every subscription this presenter starts. clear() in onPause2 cancels them but leaves
     * the container usable, while dispose() in onDestroy cancels them and immediately disposes
     * anything added later.
     */
    private final CompositeDisposable disposables;
    /**
     * Milliseconds the add-product result is held after the success title is shown and before
     * onProductAdded or onProductAddFailed run. It is package-private and not final, so code in
     * the same package can change it.
     */
    int timeoutMillis = 1000;

    @Inject
    public AddProductToSubscriptionPresenter(app.ui.AddProductToSubscriptionView view,
                                             Analytics analytics, FastEntryService productService,
                                             SubscriptionApi userService,
                                             ProductDataService subscriptionService,
                                             SubscriptionMapper responseMapper,
                                             AddProductToSubscriptionMapper uiScheduler) {
        this.view = view;
        this.analytics = analytics;
        this.productService = productService;
        this.subscriptionService = subscriptionService;
        this.userService = userService;
        this.responseMapper = responseMapper;
        this.uiScheduler = uiScheduler;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("AddProductToSubscription");
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void showSubscription(GetSubscriptionsOverviewResponse.Subscription item) {
        SubscriptionsDisplayItem result = responseMapper.apply(item);
        view.showSubscriptionItem(result);
    }

    @Override
    public void showSubscriptions(List<GetSubscriptionsOverviewResponse.Subscription> items) {
        view.showSubscriptionList(Localizer.getString("subscription_select"),
                Localizer.getString("STR_Approve"), Localizer.getString("STR_Cancel"), items);
    }

    @Override
    public void showQuantityRange(int amount, int page, String ean, final String amountText) {
        // AmountPickerUtils derives the submitted quantity from the picked amount and page, and
        // the same value is reused for the request and for both analytics calls.
        final int quantity = AmountPickerUtils.calculatePackagedQuantity(amount, page);
        view.showSubscriptionNote(Localizer.getString("subscriptions_add_product_loading"));
        // The request is subscribed on the io scheduler, and showAddSuccess runs on the main
        // thread as soon as a response arrives. The result is then delayed by timeoutMillis on
        // RxJava's default delay scheduler, so the second observeOn is needed to bring the final
        // callbacks back to the main thread.
        disposables.add(productService.findFastEntry(ean, quantity, amountText)
                .observeOn(MainThreadScheduler.getInstance())
                .map(response -> showAddSuccess(response))
                .delay(timeoutMillis, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(response -> onProductAdded(ean, quantity, amountText, response),
                        error -> onProductAddFailed(ean, quantity, amountText, error)));
    }

    /**
     * Used as a map step only for its side effect of retitling the view; it returns the response
     * unchanged so that it reaches onProductAdded.
     */
    private FastEntryResponse showAddSuccess(FastEntryResponse response) throws Throwable {
        view.showSubscriptionTitle(Localizer.getString("subscriptions_add_product_success"));
        return response;
    }

    private void onProductAdded(String ean, int quantity, String amountText, FastEntryResponse response) throws Throwable {
        analytics.trackProductAdd(ean, quantity, amountText, "success");
        view.refreshSubscriptions();
    }

    /**
     * Records the failure with a fixed "error-unknown" label whatever the cause, then clears the
     * subscription list and shows a generic error title and message.
     */
    private void onProductAddFailed(String ean, int quantity, String amountText, Throwable error) throws Throwable {
        error.printStackTrace();
        analytics.trackProductAdd(ean, quantity, amountText, "error-unknown");
        view.showEmptySubscriptions();
        view.showSubscriptionPrice(Localizer.getString("unknown_error_title"),
                Localizer.getString("subscription_add_product_error_message"));
    }

    @Override
    public void showPackaging(String ean, int selectedStartVal, List<PackagingUnit> packagingUnits, QuantityUnit quantityUnit) {
        AmountPickerDisplayItem pickerItem = AmountPickerUtils
                .createAmountPickerWithUnit(packagingUnits, quantityUnit, ean, selectedStartVal);
        view.showAmountPicker(pickerItem);
    }

    @Override
    public void showSelection(AmountSelection amountSelection, QuantityUnit quantityUnit) {
        int quantity = amountSelection.getAmount();
        int selectedPu = amountSelection.getPu();
        String ean = amountSelection.getEan();
        // The formatted text combines the amount, packaging unit and quantity unit, and the raw
        // amount and unit are passed alongside it so the view gets both.
        String format = AmountPickerUtils.formatAmountWithPackaging(quantity, selectedPu, quantityUnit);
        view.showRenewal(quantity, selectedPu, ean, format);
    }

    @Override
    public void showError(String ean) {
        view.showTitle(Localizer.getString("subscription_add_product_title"));
        view.hideLoading();
        // zip waits for both the packaging units and the subscriptions overview and pairs them
        // with createPair. If either source fails, the combined stream fails and
        // showAddProductError runs instead.
        disposables.add(Observable.zip(
                subscriptionService.getPackagingUnits(ean),
                userService.getSubscriptionsOverview(true),
                (a, b) -> createPair(a, b))
                .map(uiScheduler)
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(this::showAddProductItem, this::showAddProductError));
    }

    private void showAddProductItem(AddProductToSubscriptionDisplayItem item) throws Throwable {
        AddProductToSubscriptionDisplayItem.AmountData amountData = item.getAmountData();
        AddProductToSubscriptionDisplayItem.SubscriptionData subscriptionData = item.getSubscriptionData();
        view.showLoading();
        view.showSubscriptionText(item.getTextContent());
        view.showSubscriptionAmounts(amountData, subscriptionData);
        view.showSubscriptionItem(subscriptionData.getSelectedSubscription());
        // The renewal line starts at an amount of 1 of the preselected packaging unit, using that
        // unit's size and EAN together with the preselected amount text.
        view.showRenewal(1,
                amountData.getSelectedPackagingUnit().getPackagingSize(),
                amountData.getSelectedPackagingUnit().getEan(),
                amountData.getSelectedAmountText());
    }

    /**
     * Passes view::refreshSubscriptions to the dialog along with the generic error title and
     * message.
     */
    private void showAddProductError(Throwable error) throws Throwable {
        error.printStackTrace();
        view.showLoading();
        view.showSubscriptionDialog(Localizer.getString("unknown_error_title"),
                Localizer.getString("subscriptions_add_unknown_error_message"), view::refreshSubscriptions);
    }

    @Override
    public void showEmpty() {
        view.refreshSubscriptions();
    }

    /**
     * Combiner for the zip in showError. The first element is the packaging-unit result and the
     * second is the subscriptions overview, which is the order the mapper receives them in.
     */
    private static Tuple createPair(Object a, Object b) throws Throwable {
        return new Tuple(a, b);
    }
}
