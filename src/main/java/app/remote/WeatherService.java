package app.remote;

import com.torlera.core.models.services.WeatherModel;

import reactive.Observable;

/**
 * Fetches the current weather model as a single observable.
 */
public interface WeatherService {
    Observable<WeatherModel> fetchWeather();
}
