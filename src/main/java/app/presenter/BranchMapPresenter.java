/*
 * Shows branches as map markers once both the branch list and a map-ready signal are in, then
 * centres the map on a chosen branch or, with none chosen, on the device location after a
 * coarse-location permission check. Loading only starts while the platform's map tool is enabled
 * in the privacy preferences; otherwise trackScreen asks the user to enable it. mapReadySignal,
 * permissionEmitter and mapReady carry the map-ready call, showChangePassword, into the chain
 * built by fetchBranches.
 */
package app.presenter;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.presenters.Location;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import app.mapping.BranchMapItemMapper;

import java.util.List;

import app.shop.MainThreadScheduler;
import app.shop.SessionState;
import app.shop.Strings;

import app.contracts.BranchRepository;
import app.contracts.DeviceInfo;
import app.contracts.PermissionManager;

import app.remote.LocationApi;
import app.remote.GdprRepository;
import app.remote.Analytics;

import app.ui.BranchMapView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import javax.inject.Inject;

public class BranchMapPresenter implements BranchMapScreenView {

    private final BranchMapView view;
    private final BranchRepository branchRepo;
    private final DeviceInfo mapProvider;
    private final GdprRepository mapPreferences;
    private final PermissionManager permissions;
    private final Analytics tracker;
    private final CompositeDisposable disposables;
    private final BranchMapItemMapper branchSource;
    private final LocationApi locationSource;
    /**
     * Each subscription runs setPermissionEmitter, which records that subscriber's emitter and, if
     * the map is already ready, emits true and completes at once.
     */
    private final Observable<Boolean> mapReadySignal;

    /**
     * Only the most recent subscriber's emitter is kept, and showChangePassword signals that one.
     */
    private ObservableEmitter<Boolean> permissionEmitter;

    /**
     * Set once the map-ready callback has arrived, so a later subscription still receives it.
     */
    private boolean mapReady;

    /**
     * While null, onBranchesLoaded goes through the location permission check and centres on the
     * device instead of a branch.
     */
    private String branchCode;

    @Inject
    public BranchMapPresenter(
            BranchMapView view,
            BranchRepository branchRepo,
            LocationApi locationSource,
            BranchMapItemMapper branchSource,
            PermissionManager permissions,
            GdprRepository mapPreferences,
            DeviceInfo mapProvider,
            Analytics tracker) {

        this.view = view;
        this.branchRepo = branchRepo;
        this.locationSource = locationSource;
        this.branchSource = branchSource;
        this.permissions = permissions;
        this.mapPreferences = mapPreferences;
        this.mapProvider = mapProvider;
        this.tracker = tracker;

        this.disposables = new CompositeDisposable();
        this.mapReadySignal = Observable.create(this::setPermissionEmitter);
    }

    @Override
    public void showUserName(String userName) {
        view.showErrorMessage(userName, "branch-map");
    }

    @Override
    public void onStop() {
        // clear disposes current work but keeps the composite usable for later loads.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void showWarning(String defaultBranch) {
        branchCode = defaultBranch;
        if(isMapProviderEnabled()) {
            loadBranches();
        }
    }

    @Override
    public void trackScreen() {
        tracker.trackScreen("BranchMap");
        // With the tool disabled nothing loads; confirming enables it and loads, while cancelling
        // only hides the loading view.
        if(!isMapProviderEnabled()) {
            view.refreshMap();
            view.showConfirmDialog(
                    Strings.getString("privacy_maps_enable_title"),
                    Strings.getString("privacy_maps_enable_description"),
                    Strings.getString("privacy_maps_enable"),
                    Strings.getString("STR_Cancel"),
                    new BranchMapView.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            boolean isIos = DeviceInfo.IOS == mapProvider.getPlatform();
                            String mapName = isIos ? "apple_maps" : "google_maps";

                            mapPreferences.setToolEnabled(mapName, true);
                            loadBranches();
                        }

                        @Override
                        public void onCancel() {
                            view.hideLoading();
                        }
                    });
        }
    }

    private void checkLocationPermission() {

        if(null == branchCode) {
            if (permissions.hasPermission(PermissionManager.Permission.ACCESS_COARSE_LOCATION)) {
                loadCurrentLocation();
            } else {
                permissions.requestPermission(
                        Strings.getString("branch_location_perm_expl_message"),
                        PermissionManager.Permission.ACCESS_COARSE_LOCATION,
                        this::onLocationPermissionResult);
            }
        }
    }

    private void fetchBranches() {
        view.clearMarkers();

        // Observable.just evaluates getBranches as soon as this line runs, on the calling thread
        // rather than the io scheduler. combineLatest then waits for the map-ready true and drops
        // it. flatMap splits the branch array so each branch passes through branchSource before
        // toList gathers one list.
        disposables.add(Observable.combineLatest(
                mapReadySignal,
                Observable.just(branchRepo.getBranches(true, SessionState.getPlantId2())),
                (mapReady, branches) -> branches)

                .flatMap(Observable::fromArray)
                .map(branchSource)
                .toList()
                .observeOn(MainThreadScheduler.getInstance())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(this::onBranchesLoaded));
    }

    private void loadCurrentLocation() {
        // Errors are only printed; the map keeps its position.
        disposables.add(locationSource.getLocation()
                .subscribe(this::moveToLocation, Throwable::printStackTrace));
    }

    private void loadBranches() {
        fetchBranches();
    }

    private void onLocationPermissionResult(boolean granted) {
        if(granted) {
            loadCurrentLocation();
        } else {
            // A denial shows an OK-only dialog whose callbacks do nothing.
            view.showConfirmDialog(
                    Strings.getString("map_location_perm_expl_title"),
                    Strings.getString("branch_location_perm_expl_message"),
                    Strings.getString("STR_OK"),
                    null,
                    new BranchMapView.ConfirmCallback() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void onBranchesLoaded(List items) throws Throwable {

        checkLocationPermission();
        view.showBranches(items);

        if(null != branchCode) {
            // Runs on the main thread after observeOn, so getBranch is queried there; the last
            // argument is false here but true for the device location.
            Branch b = branchRepo.getBranch(branchCode);
            view.centerMapOn(b.getLatitude(), b.getLongitude(), false);
        }
    }

    private void moveToLocation(Location location) throws Throwable {
        // A null or non-numeric coordinate string makes parseDouble throw, and no centring
        // happens.
        view.centerMapOn(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()), true);
    }

    private void setPermissionEmitter(ObservableEmitter<Boolean> emitter) throws Throwable {
        permissionEmitter = emitter;
        // Example: the map reports ready first, then fetchBranches subscribes; this path emits at
        // once, so combineLatest can fire as soon as branches arrive.
        if(mapReady) {
            emitter.onNext(true);
            emitter.onComplete();
        }
    }

    @Override
    public void showChangePassword() {
        mapReady = true;
        // mapReady is set first so a later subscription still sees it; the disposed check skips an
        // emitter whose subscription was already cleared.
        if(null != permissionEmitter && !permissionEmitter.isDisposed()) {
            permissionEmitter.onNext(true);
            permissionEmitter.onComplete();
        }
    }

    private boolean isMapProviderEnabled() {
        DeviceInfo.Platform plat = mapProvider.getPlatform();

        // Example: IOS with only google_maps enabled gives false, and any platform other than
        // ANDROID or IOS always gives false.
        return (DeviceInfo.ANDROID == plat && mapPreferences.isToolEnabled("google_maps"))
                ||
                (DeviceInfo.IOS == plat  && mapPreferences.isToolEnabled("apple_maps"));
    }
}
