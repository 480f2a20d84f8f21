package app.branchmap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torlera.core.models.views.BranchMapDisplayItem;

import app.binding.BranchMapInfoWindowBinding;

/**
 * Info window of a branch pin: name, address and image of the display item stored as the marker's
 * tag.
 */
public class BranchInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    public BranchInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        final BranchMapDisplayItem item = (BranchMapDisplayItem) marker.getTag();
        BranchMapInfoWindowBinding binding = BranchMapInfoWindowBinding.inflateWithoutParent(LayoutInflater.from(context));
        binding.name.setText(item.getName());
        binding.address.setText(item.getAddressLine1());
        binding.location.setText(item.getAddressLine2());
        if (item.getImageUrl() != null) {
            Glide.with(context).load(item.getImageUrl()).into(binding.image);
        } else {
            binding.image.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
