/*
 * Shows the products found by one scan and lets the user pick a packaging size for each.
 * showProductList stores the items in the shared MultiScanListState and registers for bus events;
 * showProductItem records the picked item's EAN there, loads packaging units off the main thread
 * and shows them as options; showPackagingSize turns a chosen size into scan metadata. A
 * ScanPreviewAddToCartEvent then marks the item with the recorded EAN as done and redraws the
 * list, so both show methods must run before that event.
 */
package app.presenter;

import com.google.common.eventbus.Subscribe;
import com.torlera.core.models.presenters.BusEvents;
import com.torlera.core.models.presenters.MultiScanListState;
import com.torlera.core.models.presenters.PositionMetaData;
import com.torlera.core.models.presenters.ScanMetaData;
import com.torlera.core.models.services.GetPackagingUnitsResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.MultipleProductDisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;

import app.mapping.PackagingUnitMapper;

import java.util.ArrayList;
import java.util.List;

import app.shop.EventBusHolder;
import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.contracts.ThemeColors;

import app.remote.ProductDataService;

import app.ui.ProductScanView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

public class MultiScanListPresenter implements MultipleProductView {

    private final ProductScanView view;
    private final ProductDataService productDataService;
    private final PackagingUnitMapper packagingUnitMapper;
    private final ThemeColors themeColors;
    private final MultiScanListState state;
    /**
     * Holds in-flight packaging unit loads; onPause2 cancels them but keeps it reusable, onDestroy
     * disposes it for good.
     */
    private final CompositeDisposable multiScanListTracker;

    @Inject
    public MultiScanListPresenter(ProductScanView view,
                                  ProductDataService productDataService,
                                  PackagingUnitMapper packagingUnitMapper,
                                  ThemeColors themeColors,
                                  MultiScanListState state) {
        this.view = view;
        this.productDataService = productDataService;
        this.packagingUnitMapper = packagingUnitMapper;
        this.themeColors = themeColors;
        this.state = state;
        this.multiScanListTracker = new CompositeDisposable();
    }

    @Override
    public void showProductItem(final MultipleProductDisplayItem displayItem) {
        // A loading text comes first; both the success and error handlers call clearScanResult
        // before showing their own result.
        view.showScanError(Strings.getString("webview_loading"));
        // Recorded before the request starts, so a later add-to-cart event knows which row to
        // update even if loading fails.
        state.setEanToUpdate(displayItem.getEanNumber());
        // The mapping runs upstream of observeOn, so only the view calls move to the main thread
        // scheduler.
        multiScanListTracker.add(productDataService.getPackagingUnits(displayItem.getProduct())
                .map(response -> extractPackagingUnits(response))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getInstance())
                .subscribe(packagingUnits -> showPackagingSizes(displayItem, packagingUnits),
                        e -> onPackagingUnitsError(e)));
    }

    @Override
    public void onPause2() {
        multiScanListTracker.clear();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in showProductList.
        EventBusHolder.getBus().unregister(this);
        multiScanListTracker.dispose();
    }

    /**
     * Logs the failure and shows an error title with an unknown-error message; the recorded EAN
     * stays set.
     */
    private void onPackagingUnitsError(Throwable e) throws Throwable {
        e.printStackTrace();
        view.clearScanResult();
        view.showProductInfo(Strings.getString("subscription_details_error_title"),
                Strings.getString("wuerthapp_error_unknown"));
    }

    private List<PackagingSizeDisplayItem> extractPackagingUnits(GetPackagingUnitsResponse response) throws Throwable {
        return packagingUnitMapper.apply(response.getPackagingUnits());
    }

    private void showPackagingSizes(MultipleProductDisplayItem item, List<PackagingSizeDisplayItem> packagingSizes) throws Throwable {
        view.clearScanResult();
        view.showPackagingOptions(Strings.getString("packagingsize_activity_title"),
                Strings.getString("camera_error_dismiss"),
                packagingSizes,
                positionMetaDataOf(item));
    }

    @Override
    public void showProductList(List<MultipleProductDisplayItem> productDisplayItems) {
        // Bus events reach this presenter only after a list has been shown.
        EventBusHolder.getBus().register(this);
        state.setDisplayItems(productDisplayItems);
        view.showStatus(Strings.getString("scan_error"));
        view.showMultipleProducts(productDisplayItems);
    }

    @Override
    public void showPackagingSize(PackagingSizeDisplayItem packagingSizeDisplayItem, PositionMetaData positionMetaData) {
        ScanMetaData result = new ScanMetaData();
        result.setValue(packagingSizeDisplayItem.getEan());
        result.setValueType(ScanMetaData.ValueType.EAN);
        result.setPositionMetaData(positionMetaData);
        // The quantity is fixed at 1 and the chosen size's EAN becomes the scanned value.
        int quantity = 1;
        view.showScanMetadata(result, quantity);
    }

    @Override
    public void trackScreen() {
        // no tracking specified
    }

    /**
     * Never returns null: items without metadata get a new empty PositionMetaData.
     */
    PositionMetaData positionMetaDataOf(MultipleProductDisplayItem displayItem) {
        return displayItem.getPositionMetaData() != null ? displayItem.getPositionMetaData() : new PositionMetaData();
    }

    /**
     * Expects showProductItem to have recorded an EAN; the list is redrawn even when no row
     * matched.
     */
    @Subscribe
    public void onScanPreviewAddToCart(BusEvents.ScanPreviewAddToCartEvent event) {
        List<MultipleProductDisplayItem> displayItems = state.getDisplayItems();
        String eanToUpdate = state.getEanToUpdate();
        List<MultipleProductDisplayItem> newDisplayList = updateDisplayItems(displayItems, event.getItem(), eanToUpdate);
        view.showMultipleProducts(newDisplayList);
    }

    /**
     * The copy holds the same item objects, so matches are changed in place and the list in the
     * state sees the change too; every match is rewritten. Example: EANs A and B, eanToUpdate B,
     * response item with EAN C and name Bolt leave the second item with EAN C, description Bolt,
     * disabled, tick icon and positive color; a repeat event with B then matches nothing.
     */
    List<MultipleProductDisplayItem> updateDisplayItems(List<MultipleProductDisplayItem> displayItems,
                                                        GetShoppingCartResponse.Item responseItem,
                                                        String eanToUpdate) {
        List<MultipleProductDisplayItem> newDisplayList = new ArrayList<>(displayItems);
        for (MultipleProductDisplayItem newDisplayItem : newDisplayList) {
            if (eanToUpdate.equals(newDisplayItem.getEanNumber())) {
                newDisplayItem.setEanNumber(responseItem.getEan());
                newDisplayItem.setDescription(responseItem.getName());
                newDisplayItem.setEnabled(false);
                newDisplayItem.setIcon("interface_tick");
                newDisplayItem.setColor(themeColors.positiveColor());
            }
        }
        return newDisplayList;
    }

}
