/*
 * Turns an address string into a latitude and longitude with the platform Geocoder and passes them
 * to the caller's listener as a Location of two decimal strings. The lookup runs synchronously on
 * the calling thread. The listener gets Location("0.0", "0.0") instead when no geocoder is
 * present, when nothing matches, or when the lookup throws IOException.
 */
package app.analytics;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import app.contracts.LocationProvider;

import com.torlera.core.models.presenters.Location;

import java.io.IOException;
import java.util.List;
import javax.inject.Inject;

public class GeocoderLocator implements LocationProvider {
    private Context context;

    @Inject
    public GeocoderLocator(Context context) {
        this.context = context;
    }

    @Override
    public void requestLocation(String address, LocationListener callback) {
        if(android.location.Geocoder.isPresent()){
            Geocoder geocoder = new Geocoder(this.context);
            try {
                // Asks for at most one result and uses the first address. For example, latitude
                // 48.1 becomes the string "48.1" through Double.toString.
                List<Address> addressList = geocoder.getFromLocationName(address, 1);
                if(addressList == null || addressList.size() == 0){
                    callback.onLocation(new Location("0.0", "0.0"));
                }
                else{
                    Address addressResult = addressList.get(0);
                    Location location = new Location(
                            Double.toString(addressResult.getLatitude()),
                            Double.toString(addressResult.getLongitude())
                    );
                    callback.onLocation(location);
                }
            }
            catch (IOException geocodeError) {
                geocodeError.printStackTrace();
                callback.onLocation(new Location("0.0", "0.0"));
            }
        }
        else{
            callback.onLocation(new Location("0.0", "0.0"));
        }
    }
}
