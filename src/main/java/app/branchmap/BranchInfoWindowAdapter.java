/*
 * Gives Google Maps a custom info window for each branch marker. getInfoWindow reads the marker's
 * tag as a BranchMapDisplayItem, fills a freshly inflated binding and starts a Glide image load
 * whose callback reopens the window once the image arrives. getInfoContents returns null, so only
 * the full window from getInfoWindow is used.
 */
package app.branchmap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
        // The marker's tag must hold a BranchMapDisplayItem; a tag of any other type fails this
        // cast.
        final BranchMapDisplayItem item = (BranchMapDisplayItem) marker.getTag();
        BranchMapInfoWindowBinding binding = BranchMapInfoWindowBinding.inflateWithoutParent(LayoutInflater.from(context));
        binding.name.setText(item.getName());
        binding.address.setText(item.getAddressLine1());
        binding.location.setText(item.getAddressLine2());
        if (item.getImageUrl() != null) {
            Glide.with(context).load(item.getImageUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on to handle the failed load on the target as
                    // usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Redraw the info window once the image arrives asynchronously; memory-cache hits are already set.
                    if (dataSource != DataSource.MEMORY_CACHE && marker.isInfoWindowShown()) {
                        // showInfoWindow makes Maps call getInfoWindow again, which starts a
                        // second load; when that load comes from the memory cache, the check above
                        // skips this call, so the redraw happens only once per image.
                        marker.showInfoWindow();
                    }
                    return false;
                }
            }).into(binding.image);
        } else {
            // Without an image URL the image view is hidden, so the window shows no empty image
            // area.
            binding.image.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
