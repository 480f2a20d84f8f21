/*
 * Turns the device location into a GET request for weather at that latitude and longitude, and the
 * response is cached.
 */
package app.remote;

import com.torlera.core.models.presenters.Location;
import com.torlera.core.models.services.WeatherModel;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import java.text.MessageFormat;
import javax.inject.Inject;

/**
 * Asks the mobile service for the current weather at the device's location.
 */
public class WeatherServiceImpl implements WeatherService {

    /**
     * The quotes make MessageFormat pass {domainMM} through unchanged as literal text, while {0}
     * and {1} receive the latitude and longitude.
     */
    static final String WEATHER_URL = "https://'{domainMM}'/mobile/service/index.php/weather?lat={0}&lon={1}";

    private final LocationProvider locationProvider;
    private final ApiClient client;

    @Inject
    public WeatherServiceImpl(LocationProvider locationProvider, ApiClient client) {
        this.locationProvider = locationProvider;
        this.client = client;
    }

    @Override
    public Observable<WeatherModel> fetchWeather() {
        // Each location emitted starts its own request, and flatMap merges the responses, so
        // several locations can yield several weather results.
        return locationProvider.getLocation().flatMap(this::requestWeather);
    }

    private Observable<WeatherModel> requestWeather(Location location) {
        // The cache TTL is 60 * 30, which is 1800.
        return client.request(new Request<>(WeatherModel.class)
                .setCacheable(true)
                .setCacheTtl(60 * 30)
                .setUrl(MessageFormat.format(WEATHER_URL, location.getLatitude(), location.getLongitude()))
                .setRequestMethod(Request.GET));
    }
}
