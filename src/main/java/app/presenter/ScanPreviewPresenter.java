/*
 * Drives a scan preview. A scan or a chosen packaging size is resolved off the main thread into
 * one cart item, which the view shows under an add-to-cart title. From that item the user can open
 * the article, add it to the cart, or change the amount. Changing the amount loads packaging
 * units, shows an amount picker and resolves the scan again with the chosen EAN and amount. Every
 * ScanMetaData built here carries the one shared positionMetaData, which showScanMeta overwrites
 * in place. All subscriptions go into one CompositeDisposable, which onPause2 clears and onDestroy
 * disposes.
 */
package app.presenter;

import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.presenters.PositionMetaData;
import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.usecases.AddCartItemToCartResult;
import com.torlera.core.models.usecases.GetPackagingUnitsParams;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.ErrorText;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

import app.mapping.PackagingUnitMapper;

import app.cart.units.AddCartItemUseCase;
import app.cart.units.PackagingUnitLoader;
import app.cart.units.ScanResolver;

import app.errors.PackagingException;
import app.errors.ShoppingCartException;

import app.remote.Analytics;

import app.shop.EventBusHolder;
import app.shop.MainThreadScheduler;
import app.shop.AmountPickerUtils;
import app.shop.Strings;

import app.ui.CartItemView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class ScanPreviewPresenter implements CartItemActions {
    private final CartItemView view;
    private final Analytics tracker;
    /**
     * Holds every running load; clear cancels them but leaves the container usable, while dispose
     * also cancels anything added afterwards.
     */
    private final CompositeDisposable disposables;
    private final PackagingUnitLoader packagingUnitsUseCase;
    private final ScanResolver scanUseCase;
    private final AddCartItemUseCase cartUseCase;
    private final PackagingUnitMapper sizeMapper;
    /**
     * Attached to every ScanMetaData built here and updated in place by showScanMeta, so size and
     * amount rescans reuse the last scan's position.
     */
    private final PositionMetaData positionMetaData;

    @Inject
    public ScanPreviewPresenter(CartItemView view, Analytics tracker, PackagingUnitLoader packagingUnitsUseCase,
                                ScanResolver scanUseCase, AddCartItemUseCase cartUseCase,
                                PackagingUnitMapper sizeMapper, PositionMetaData positionMetaData) {
        this.view = view;
        this.tracker = tracker;
        this.packagingUnitsUseCase = packagingUnitsUseCase;
        this.scanUseCase = scanUseCase;
        this.cartUseCase = cartUseCase;
        this.sizeMapper = sizeMapper;
        this.positionMetaData = positionMetaData;

        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("ScanPreview");
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    /**
     * Starts the picker from the item's unit, identifier and whole amount over the loaded sizes;
     * the picker's callback resolves the scan again with the selection.
     */
    private void showAmountPicker(CartDisplayItem.CartItem item, List<PackagingUnit> sizes) {
        final AmountPickerDisplayItem amountPickerItem = AmountPickerUtils.createAmountPickerWithUnit(
                sizes,
                item.getQuantityUnit(),
                item.getIdentifier(),
                item.getAmountInt()
        );
        view.showAmountPicker(amountPickerItem, selection -> onAmountSelected(item, selection));
    }

    /**
     * Empties the shown cart before resolving, so the previous item is not shown while the new one
     * loads; success always goes to onCartItemLoaded, while each caller supplies its own error
     * handler.
     */
    private void loadScanPreview(ScanMetaData scanMetaData, int quantity, Consumer<Throwable> onError) {
        view.clearCart();
        disposables.add(scanUseCase.resolveScan(scanMetaData, quantity)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(this::onCartItemLoaded, onError));
    }

    @Override
    public void showPackagingSize(PackagingSizeDisplayItem item) {
        // A chosen packaging size is previewed by scanning its EAN with a quantity of 1.
        final ScanMetaData scanMetaData = new ScanMetaData();
        scanMetaData.setValue(item.getEan());
        scanMetaData.setValueType(ScanMetaData.ValueType.EAN);
        scanMetaData.setPositionMetaData(positionMetaData);
        loadScanPreview(scanMetaData, 1, this::onScanError);
    }

    @Override
    public void showItemDetails(CartDisplayItem.CartItem item) {
        showArticle(item);
    }

    @Override
    public void showItemEdit(CartDisplayItem.CartItem item) {
        // The progress message is shown first; both result handlers call hideLoading on the main
        // thread once the add finishes.
        view.showCartMessage(Strings.getString("loading_dialog_add_to_cart"));
        disposables.add(cartUseCase.addToCart(item).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getInstance()).subscribe((result) ->
                        onAddToCartResult(item, result),
                this::onAddToCartError
        ));
    }

    @Override
    public void showItemNote(String note, CartDisplayItem.CartItem item) {
        // The note is matched against the same localized labels that showItemPrice puts in the
        // menu; any other text does nothing.
        if (note.equals(Strings.getString("cart_item_show_article"))) {
            showArticle(item);
            return;
        }
        if (note.equals(Strings.getString("cart_item_change_amount"))) {
            showItemRemoval(item);
        }
    }

    @Override
    public void showItemPrice(CartDisplayItem.CartItem item) {
        final List<String> menuItems = new ArrayList<>();
        // A disabled item gets no show-article entry, so its menu holds only the change-amount
        // entry.
        if (!item.isDisabled()) {
            menuItems.add(Strings.getString("cart_item_show_article"));
        }
        menuItems.add(Strings.getString("cart_item_change_amount"));
        view.showRemovedItems(menuItems, item);

    }

    @Override
    public void showItemRemoval(CartDisplayItem.CartItem item) {
        // Units are requested for the item's EAN with the from-scan flag set, so the amount picker
        // can offer the available sizes.
        view.showCartMessage(Strings.getString("productsearch_waiting"));

        final GetPackagingUnitsParams params = new GetPackagingUnitsParams()
                .setEan(item.getIdentifier())
                .setFromScan(true);
        disposables.add(packagingUnitsUseCase.loadPackagingUnits(params)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe((sizes) -> onPackagingUnitsLoaded(item, sizes), this::onPackagingUnitsError));
    }

    @Override
    public void showScanMeta(ScanMetaData scanMetaData, int quantity) {
        // Copies the incoming position into the shared positionMetaData before resolving, so later
        // size or amount scans carry it too.
        positionMetaData.setFromPositionMetaData(scanMetaData.getPositionMetaData());
        loadScanPreview(scanMetaData, quantity, this::onScanError);
    }

    private void onScanError(Throwable e) {
        view.showLoading();
        // A PackagingException that carries a non-null unit list shows those units with the
        // offline message, so the user can pick one, which leads to showPackagingSize.
        if (e instanceof PackagingException) {
            final List<GetPackagingUnitsResponse.PackagingUnit> sizes =
                    ((PackagingException) e).getPackagingUnits();
            if (sizes != null) {
                final List<PackagingSizeDisplayItem> sizesList = sizeMapper.apply(sizes);
                view.showPackagingSizes(Strings.getString("ean_offline_message"), sizesList);
                return;
            }
        }

        // Every other failure, including a PackagingException without units, ends in the
        // product-not-found error.
        e.printStackTrace();
        view.showCartError(new ErrorText("web_warning", null, Strings.getString("scan_preview_product_not_found")));
    }

    private void onPackagingUnitsLoaded(CartDisplayItem.CartItem item, List<PackagingUnit> sizes) throws Throwable {
        view.hideLoading();
        showAmountPicker(item, sizes);
    }

    private void onPackagingUnitsError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.hideLoading();
        view.showPrice(Strings.getString("unknown_error_title"), Strings.getString("cart_error_amount"));
    }

    private void onAmountSelected(CartDisplayItem.CartItem item, AmountSelection selection) {
        final int amount = selection.getAmount();
        final String ean = selection.getEan();
        // Zero or negative amounts are rejected with a message and nothing is loaded.
        if (amount <= 0) {
            view.showPrice(Strings.getString("STR_ProductView_Amount_Incorrect_Title"), Strings.getString("STR_ProductView_Amount_Incorrect_Text"));
            return;
        }

        final ScanMetaData scanMetaData = new ScanMetaData();
        scanMetaData.setValue(ean);
        scanMetaData.setValueType(ScanMetaData.ValueType.EAN);
        scanMetaData.setPositionMetaData(positionMetaData);

        // Resolves the selection's EAN rather than the item's identifier, so the picked size is
        // what gets loaded; failures go to onAmountError instead of onScanError.
        loadScanPreview(scanMetaData, amount, (e) -> onAmountError(item, e));
    }

    /**
     * Shows the amount error and puts the pre-change item back, because loadScanPreview had
     * already cleared the cart view.
     */
    private void onAmountError(CartDisplayItem.CartItem item, Throwable e) throws Throwable {
        e.printStackTrace();
        view.showLoading();
        view.showItemCount(Strings.getString("cart_error_amount"));
        view.showCartItem(item);
    }

    private void showArticle(CartDisplayItem.CartItem item) {
        view.showQuantity(item.getIdentifier(), item.getAmountInt(), "Scan");
        tracker.trackNavigation("product");
    }

    private void onCartItemLoaded(CartDisplayItem.CartItem item) throws Throwable {
        view.showLoading();
        // Enabled items get the add-to-cart title, disabled ones the not-orderable text.
        view.showCartTitle(getAddToCartText(!item.isDisabled()));
        view.showCartItem(item);
    }

    private void onAddToCartResult(CartDisplayItem.CartItem item, AddCartItemToCartResult result) throws Throwable {
        view.hideLoading();
        final int discontinuedAmount = result.getAvailableQuantityInPackingUnits();
        // A reported quantity of 0, or an amount within it, gives the plain success message.
        // Otherwise a hint names the quantity: for example, available 3 with amount 5 fails 5 <= 3
        // and shows the multi text for 3.
        if (discontinuedAmount == 0 || item.getAmountInt() <= discontinuedAmount) {
            view.showDeliveryDate(Strings.getString("article_cart_added"));
        } else {
            view.showPrice(Strings.getString("general_hint"), getDiscontinuedText(discontinuedAmount));
        }
        // Whichever message was shown, the added item is posted on the event bus and the preview
        // is dismissed.
        EventBusHolder.getBus().post(new BusEvents.ScanPreviewAddToCartEvent(result.getItem()));
        view.dismiss();
    }

    private void onAddToCartError(Throwable e) throws Throwable {
        view.hideLoading();
        // A ShoppingCartException gets the cost-unit message; any other error gets the generic
        // add-to-cart description.
        if (e instanceof ShoppingCartException) {
            view.showPrice(Strings.getString("STR_Summary_ClickCollect_Error"), Strings.getString("cost_unit_error_add_to_cart"));
        } else {
            view.showPrice(Strings.getString("STR_Summary_ClickCollect_Error"), Strings.getString("error_add_to_cart_description"));
        }
        e.printStackTrace();
    }

    String getAddToCartText(boolean isOrderable) {
        return Strings.getString(isOrderable ? "STR_ProductView_Add_To_Cart" : "article_not_orderable_text");
    }

    /**
     * Uses the single text only for exactly 1 and passes the number as the MessageFormat argument,
     * so 4 uses the multi key.
     */
    String getDiscontinuedText(int discontinuedAmount) {
        if (discontinuedAmount == 1) {
            return MessageFormat.format(Strings.getString("discontinued_article_add_to_cart_single"), discontinuedAmount);
        }
        return MessageFormat.format(Strings.getString("discontinued_article_add_to_cart_multi"), discontinuedAmount);
    }

}
