/*
 * Lists shipping addresses in two modes. The local tab maps stored addresses to display items with
 * edit and delete buttons; the online tab loads the logged-in account's delivery addresses. A
 * secondary click removes a local address directly, or online sends it to validateAddress. Both
 * paths store a new random order token, refresh the page and notify the static Refreshable
 * listeners. deleteItem and undoDelete share addressItems, pendingAddress and pendingIndex, and
 * trackScreen reloads the local list after an add or edit page was opened.
 */
package app.presenter;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetDeliveryAddressesResponse;
import com.torlera.core.models.views.DisplayItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.mapping.AddressDisplayMapper;
import app.mapping.ShippingAddressDisplayMapper;

import app.contracts.Preferences;

import app.errors.QuoteException;

import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.UserAccountService;
import app.remote.DeliveryAddressRepository;

import app.shop.MainThreadScheduler;
import app.shop.Refreshable;
import app.shop.Strings;
import app.shop.Tuple;

import app.ui.DisplayItemPageView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * Shows either the locally stored addresses or, after onOnlineTabSelected, the account's remote delivery
 * addresses. useLocalStore records which list is shown and decides what onItemSecondaryClicked does.
 */
public class ShippingAddressPresenter implements ShippingAddressListView {
    private final DisplayItemPageView view;
    private final DeliveryAddressRepository addressRepository;
    private final UserAccountService loginSession;
    private final Analytics tracker;
    private final CompositeDisposable disposables;
    private final ConfigProvider configStore;
    private final ShippingAddressDisplayMapper addressMapper;
    private final AddressDisplayMapper addressDisplayMapper;
    private final Preferences preferences;

    private boolean useLocalStore = true;
    /**
     * needsReload is set by onAddClicked and editRequested by onItemClicked; trackScreen resets
     * both after it reloads the local list.
     */
    private boolean needsReload = false;
    private boolean editRequested = false;

    /**
     * The mutable list last passed to the view, replaced by every local or remote load and changed
     * in place by deleteItem and undoDelete.
     */
    private List<DisplayItem> addressItems;
    /**
     * Set by deleteItem and cleared by undoDelete; pendingIndex is the position the removed entry
     * had in addressItems.
     */
    private ShippingAddress pendingAddress;
    private int pendingIndex;

    /**
     * Static, so listeners registered through addListener are shared by every presenter instance
     * and outlive it; the set is created on the first add.
     */
    static Set<Refreshable> listeners;

    @Inject
    public ShippingAddressPresenter(DisplayItemPageView view, DeliveryAddressRepository addressRepository, UserAccountService loginSession,
                                    Analytics tracker, ConfigProvider configStore, ShippingAddressDisplayMapper addressMapper,
                                    AddressDisplayMapper addressDisplayMapper, Preferences preferences) {
        this.view = view;
        this.addressRepository = addressRepository;
        this.loginSession = loginSession;
        this.tracker = tracker;
        this.configStore = configStore;
        this.addressMapper = addressMapper;
        this.addressDisplayMapper = addressDisplayMapper;
        this.preferences = preferences;

        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onPause2() {
        disposables.clear();
    }

    public static void addListener(Refreshable refreshable) {
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        listeners.add(refreshable);
    }

    @Override
    public void onLocalTabSelected() {
        // Clears running subscriptions first, so a slower earlier load cannot overwrite the new
        // list with stale entries.
        onPause2();
        view.showLoading();

        useLocalStore = true;
        view.clearPage();

        final List shipFields =
                configStore.getCurrentCompanyConfig().getShippingAddressFields();

        // getAddresses is called right here on the calling thread; only the iteration, mapping and
        // styling run on the io scheduler before the list returns on the main thread.
        disposables.add(Observable.fromIterable(addressRepository.getAddresses())
                .map((address) -> mapAddress(shipFields, address))
                .map((item) -> styleButtons(item))
                .toList()
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onAddressesLoaded, Throwable::printStackTrace));
    }

    private DisplayItem mapAddress(List shipFields, ShippingAddress address) throws Throwable {
        return addressMapper.apply(address, shipFields);
    }

    private static DisplayItem styleButtons(DisplayItem item) throws Throwable {
        // "-1" is the identifier of the entry for adding a new address
        if (!"-1".equals(item.getIdentifier1())) {
            item.setButton1Drawable("sylarix_linie_zeichnen");
            item.setButton1DrawableColor("#605D5C");
            item.setButton2Drawable("editorial_trash_l");
            item.setButton2DrawableColor("#605D5C");
        }
        return item;
    }

    private void onAddressesLoaded(List<DisplayItem> items) throws Throwable {
        // addressItems is kept so deleteItem and undoDelete can change the shown list by
        // index.
        addressItems = items;
        view.showPageEntries(items);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void onItemClicked(DisplayItem displayItem) {
        // Records that the edit page was opened, so the next trackScreen reloads the local list.
        editRequested = true;
        view.showPageTitle(displayItem.getIdentifier1());
    }

    @Override
    public void onLoginClicked() {
        view.reloadPage();
    }

    @Override
    public void onOnlineTabSelected() {
        useLocalStore = false;
        view.showPageEmpty();
        // Logged-out users get a login prompt instead of a request.
        if (loginSession.isLoggedIn()) {
            view.hideProgress();
            final List addressFields =
                    configStore.getCurrentCompanyConfig().getShippingAddressFields();

            // Each response is flattened into its addresses, each address is paired with the field
            // list in a Tuple, and addressDisplayMapper turns that Tuple into a display item.
            disposables.add(
                    addressRepository.fetchDeliveryAddresses()
                            .flatMap(ShippingAddressPresenter::toAddressList)
                            .map(address -> toAddressItem(addressFields, address))
                            .map(addressDisplayMapper)
                            .toList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getInstance())
                            .subscribe(this::onRemoteAddressesLoaded, this::onRemoteAddressesError));
        } else {
            view.showPageDetails(
                    Strings.getString("appworld_login_necessary_heading"),
                    Strings.getString("profile_login_necessary"),
                    Strings.getString("login_title"));

        }
    }

    private static ObservableSource<GetDeliveryAddressesResponse.Address> toAddressList(GetDeliveryAddressesResponse res) throws Throwable {
        return Observable.fromIterable(res.getAddresses());
    }

    private static Tuple toAddressItem(List addressFields, GetDeliveryAddressesResponse.Address address) throws Throwable {
        return new Tuple(address, addressFields);
    }

    private void onRemoteAddressesLoaded(final List<DisplayItem> items) throws Throwable {
        addressItems = items;
        view.showLoading();
        view.showPageEntries(items);
    }

    private void onRemoteAddressesError(Throwable e) throws Throwable {
        view.showLoading();
        // A QuoteException gets the no-remote-addresses note; any other error gets the generic
        // loading-error note.
        if (e instanceof QuoteException) {
            view.showPageNote(Strings.getString("shippingaddresses_noremoteaddresses"));
        } else {
            view.showPageNote(Strings.getString("shippingaddresses_errorloading"));
        }
    }

    @Override
    public void onAddClicked() {
        // Flags a reload for the next trackScreen, then opens the page with the new-address
        // identifier.
        needsReload = true;
        view.showPageTitle("-1");
    }

    @Override
    public void onViewCreated() {
        // The local tab is the one loaded when the view is first created.
        onLocalTabSelected();
    }

    /**
     * Undoes deleteItem and needs the pendingAddress and pendingIndex it set. formatAddress
     * sees the address with id "0", and its result then replaces the id.
     */
    @Override
    public void undoDelete() {
        pendingAddress.setId("0");
        final String forwardJson = addressRepository.formatAddress(pendingAddress);
        pendingAddress.setId(forwardJson);
        final ConfigResponse.CompanyConfig config = configStore.getCurrentCompanyConfig();
        final DisplayItem item = addressMapper.apply(pendingAddress, config.getShippingAddressFields());
        // Reinserting at the saved index restores the old position: deleting index 2 of 5 items
        // leaves 4, and this insert makes 5 again with the address back at index 2.
        addressItems.add(pendingIndex, item);
        pendingAddress = null;
        view.showPageSelection(pendingIndex, item, addressItems);
        tracker.trackShippingAddressRestored();
    }

    private void onAddressSaved(Boolean result) throws Throwable {
        preferences.put("preferences_order_token", UUID.randomUUID().toString());
        view.hideLoading();
        view.refreshPage();
        notifyListeners();
        tracker.trackShippingAddressSelected("remote");
    }

    private void onSaveError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        view.hideLoading();
        view.showPageLabel(Strings.getString("subscription_details_error_title"),
                Strings.getString("shipping_address_management_error_setting"));
        tracker.trackShippingAddressSelected("remote-error");
    }

    @Override
    public void deleteItem(DisplayItem item) {

        final String id = item.getIdentifier1();
        // The address and its index are saved before the removal, so undoDelete can restore both.
        pendingAddress =  addressRepository.findAddress(id);
        pendingIndex = addressItems.indexOf(item);
        addressItems.remove(pendingIndex);
        addressRepository.selectAddress(id);

        // The view gets the index the entry had together with the shortened list.
        view.showPageItemsAt(pendingIndex, addressItems);
        tracker.trackShippingAddressRemoved();
    }

    @Override
    public void onItemSecondaryClicked(DisplayItem item) {
        // Local mode removes the address at once and reports success; online mode calls
        // validateAddress and reports the outcome in onAddressSaved or onSaveError.
        if (useLocalStore) {
            addressRepository.removeAddress(item.getIdentifier1());
            // A fresh random UUID is stored as the order token after each change made here, as
            // onAddressSaved also does for the online path.
            preferences.put("preferences_order_token", UUID.randomUUID().toString());
            view.refreshPage();
            notifyListeners();
            tracker.trackShippingAddressSelected("local");
        } else {
            view.showPageError();
            disposables.add(addressRepository.validateAddress(item.getIdentifier1())
                    .observeOn(MainThreadScheduler.getInstance())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onAddressSaved, this::onSaveError));
        }
    }

    /**
     * Calls refresh on every registered listener; nothing happens if none was ever added.
     */
    private void notifyListeners() {
        if (listeners != null) {
            for (Refreshable listener : listeners) {
                listener.refresh();
            }
        }
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("Shipping");
        // Reloads the local list once after an add or edit page was opened, then resets both flags
        // so later screen tracking does not reload again.
        if (needsReload || editRequested) {
            onLocalTabSelected();

            needsReload = false;
            editRequested = false;
        }
    }

    public static void removeListener(Refreshable addressHolder) {
        // Does nothing when no listener was ever added.
        if (listeners != null) {
            listeners.remove(addressHolder);
        }
    }

}
