/*
 * Shows branch locations as markers on a Google map and passes map and dialog events to an
 * injected presenter, which drives the screen through the BranchMapView callbacks. clearMarkers
 * installs a new map fragment. When that fragment delivers its map, setupMap stores it, attaches
 * the info window adapter, the click listener and the style, then notifies the presenter.
 * showBranches and centerMapOn use the stored map, so they depend on setupMap having run first.
 * onStart, onStop and onDestroy are forwarded to the presenter.
 */
package app.branchmap;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import mapstandin.PlainMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;
import com.torlera.core.models.views.BranchMapDisplayItem;

import java.util.List;

import app.binding.BranchMapFragmentBinding;
import dialogs.BaseFragment;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.presenter.BranchMapScreenView;
import app.ui.BranchMapView;
import javax.inject.Inject;

public class BranchMapFragment extends BaseFragment implements GoogleMap.OnInfoWindowClickListener, BranchMapView {

    /**
     * Package-private, so BranchMapInjector in the same package can assign it directly; every
     * presenter call in this class needs it set.
     */
    @Inject
    BranchMapScreenView presenter;

    /**
     * BranchMapFragmentBuilder.injectArguments fills this from the "plant" argument; it keeps its
     * old value when that key is absent.
     */
    String plant;

    /**
     * Null until setupMap runs; centerMapOn does nothing while it is null.
     */
    private GoogleMap map;
    private BranchMapFragmentBinding binding;

    @Override
    public void refreshMap() {
        // Swap the map out for an empty fragment
        getChildFragmentManager().beginTransaction().replace(R.id.branches_map_google_holder, new Fragment()).commit();
    }

    @Override
    public void showBranches(List<BranchMapDisplayItem> branches) {
        // One descriptor is built per call and shared by every marker the loop adds.
        final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.pin_map);
        for (BranchMapDisplayItem branch : branches) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(branch.getLatitude(), branch.getLongitude()))
                    .icon(bitmapDescriptor));
            // The tag carries the display item back to onInfoWindowClick, which casts it to read
            // the plant.
            marker.setTag(branch);
        }
    }

    @Override
    public void clearMarkers() {
        // Put a fresh map into the holder and configure it once it is ready
        final PlainMapFragment mapFragment = PlainMapFragment.newInstance();
        // Replacing the holder's child drops the previous map and its markers; map keeps the old
        // instance until the getMapAsync callback reaches setupMap.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.branches_map_google_holder, mapFragment)
                .commit();
        mapFragment.getMapAsync(this::setupMap);
    }

    @Override
    public void centerMapOn(double latitude, double longitude, boolean myLocationEnabled) {
        if (map != null) {
            LatLng myLatLng = new LatLng(latitude, longitude);
            // Zooms to a fixed level of 14 with an animated camera move.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 14.0f));
            map.setMyLocationEnabled(myLocationEnabled);
        }
    }

    @Override
    public void hideLoading() {
        requireActivity().onBackPressed();
    }

    @Override
    public void showConfirmDialog(String title, String description, String confirm, String cancel, ConfirmCallback callback) {
        // Back presses and outside taps cannot close the dialog, so it ends only through one of
        // its buttons.
        MaterialDialog.Builder result = new MaterialDialog.Builder(requireActivity())
                .title(title)
                .content(description)
                .cancelable(false).canceledOnTouchOutside(false)
                .positiveText(confirm)
                .onPositive((dialog, action) -> handlePositiveClick(callback, dialog, action));

        // With a null cancel label there is no negative button, and only onConfirm can be reached.
        if (cancel != null) {
            result.negativeText(cancel).onNegative((dialog, action) -> handleNegativeClick(callback, dialog, action));
        }
        result.build().show();
    }

    @Override
    public void showErrorMessage(String category, String action) {
        // Posting to a Handler on the current thread's looper runs the fragment switch on a later
        // loop pass, not inside this call.
        new Handler().post(() -> openNavigation(category, action));
    }

    private void openNavigation(String category, String action) {
        ((MainActivity) requireActivity()).showFragment(new BranchDetailFragmentBuilder().setCategory(category).setAction(action).build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        // Reuse the existing binding when the view is recreated
        binding = binding == null ? BranchMapFragmentBinding.inflate(inflater, parent, false) : binding;
        return (createContentView(binding, this::reloadBranches));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Relies on the tag set in showBranches; a marker without a tag would make item null here.
        final BranchMapDisplayItem item = (BranchMapDisplayItem) marker.getTag();
        presenter.showUserName(item.getPlant());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    private void setupMap(GoogleMap googleMap) {
        this.map = googleMap;
        final BranchInfoWindowAdapter infoWindowAdapter = new BranchInfoWindowAdapter(getContext());
        googleMap.setInfoWindowAdapter(infoWindowAdapter);
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json));
        // Runs only after map is assigned, so presenter callbacks that touch the map can use it.
        presenter.showChangePassword();
    }

    private void reloadBranches() {
        // Throws IllegalStateException when the fragment has no arguments bundle, so the fragment
        // must come from BranchMapFragmentBuilder.build.
        BranchMapFragmentBuilder.injectArguments(this);
        presenter.showWarning(plant);
    }

    private static void handlePositiveClick(ConfirmCallback callback, MaterialDialog dialog, DialogAction action) {
        callback.onConfirm();
    }

    private static void handleNegativeClick(ConfirmCallback callback, MaterialDialog dialog, DialogAction action) {
        callback.onCancel();
    }

}
